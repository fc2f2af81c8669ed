/*
 * JMeter listener GUI that shows only a title panel. Its model is a WilyResultCollector, which
 * receives the samples and records the metrics, so add here is left empty.
 */
package com.dorratra.jmeter;

import java.awt.BorderLayout;

import org.apache.jmeter.samplers.Clearable;
import org.apache.jmeter.samplers.SampleResult;
import org.apache.jmeter.visualizers.gui.AbstractVisualizer;

public class WilyVisualizer extends AbstractVisualizer implements Clearable {

	public WilyVisualizer()
	{
		setModel(new WilyResultCollector());
		initGui();
	}
		
	public synchronized void clearData() {
		// The model's clear is empty, so this leaves the cached recorders in place.
		if(getModel() != null)
			((WilyResultCollector)getModel()).getWilyModel().clear();
	}
	
	public void add(SampleResult sample)
	{
	}
	
	public String toString()
	{
		return "CA APM Notification";
	}
	
	private void initGui()
	{
		setLayout(new BorderLayout());
		setBorder(makeBorder());
		add(makeTitlePanel(),BorderLayout.NORTH);
	}
	
	public String getLabelResource()
	{
		return "";
	}
	
	public String getStaticLabel()
	{
		return "CA APM Listener";
	}
}
