/*
 * JMeter result collector that holds a WilyModel as a test element property and passes every
 * sample result to it after the normal collector handling.
 */
package com.dorratra.jmeter;

import java.io.Serializable;

import org.apache.jmeter.reporters.ResultCollector;
import org.apache.jmeter.samplers.SampleEvent;
import org.apache.jmeter.testelement.property.TestElementProperty;

public class WilyResultCollector
extends ResultCollector
implements Serializable {

	public static final String WILY_MODEL = "WilyResultCollector.wily_model";

	public WilyResultCollector()
	{
		setProperty(new TestElementProperty(WILY_MODEL,new WilyModel()));
	}

	public void clear()
	{
		super.clear();
		// Replaces the model with a fresh one after the base clear.
		setProperty(new TestElementProperty(WILY_MODEL,new WilyModel()));
	}

	public void sampleOccurred(SampleEvent event)
	{
		super.sampleOccurred(event);
		getWilyModel().add(event.getResult());
	}

	public WilyModel getWilyModel()
	{
		// The cast holds because the constructor and clear only ever store a WilyModel under this
		// key.
		return (WilyModel)getProperty(WILY_MODEL).getObjectValue();
	}
}
