/*
 * Turns each JMeter sample result into agent metrics named by the sample label plus a fixed
 * suffix: an average recorder for response time and per-interval counters for responses and failed
 * responses. Recorders come from the agent's data recorder factory the first time a metric name is
 * seen, and are cached in two tables keyed by that name. Later samples with the same label reuse
 * the cached recorders.
 */
package com.dorratra.jmeter;

import com.dorratra.introscope.agent.api.DataRecorderFactory;
import com.dorratra.introscope.agent.api.LongAverageDataRecorder;
import com.dorratra.introscope.agent.api.PerIntervalCounterDataRecorder;

import java.io.Serializable;
import java.util.Hashtable;

import org.apache.jmeter.samplers.SampleResult;
import org.apache.jmeter.testelement.AbstractTestElement;

public class WilyModel	extends AbstractTestElement implements Serializable {


	/**
	 * Does nothing, so the cached recorders and their names survive a clear.
	 */
	public synchronized void clear() {
	}

	public String toString()
	{
		return "CA APM Notification";
	}

	public synchronized void add(SampleResult res) {

		String label = res.getSampleLabel();

		recordResponseTime(label+":Average Response Time (ms)", res.getTime());
		recordCount(label+":Responses per Interval");
		// Only failed samples add to the error counter, while every sample adds to the response
		// counter.
		if(!res.isSuccessful())
		{
			recordCount(label+":Errors per Interval");
		}
	}
	
	Hashtable avgRespRecorders = new Hashtable();
	/**
	 * For label "Login" and a time of 120, this feeds 120 into the recorder named "Login:Average
	 * Response Time (ms)", creating it on the first call.
	 */
	public void recordResponseTime(String src, long time)
	{
		try {
			LongAverageDataRecorder recorder =
				(LongAverageDataRecorder)avgRespRecorders.get(src);
			if(recorder == null)
			{
				recorder = DataRecorderFactory.createLongAverageDataRecorder(src);
				avgRespRecorders.put(src,recorder);
			}
			recorder.recordDataPoint(time);
		}
		catch (Exception e) {e.printStackTrace();}
		
	}
	
	Hashtable countRecorders = new Hashtable();
	public void recordCount(String src)
	{
		try {
			PerIntervalCounterDataRecorder recorder =
				(PerIntervalCounterDataRecorder)countRecorders.get(src);
			if(recorder==null)
			{
				recorder = DataRecorderFactory.createPerIntervalCounterDataRecorder(src);
				countRecorders.put(src,recorder);
			}
			recorder.recordIncident();
		}
		catch (Exception e) {e.printStackTrace();}
		
	}
	
}
