/* Stand-in for the CA APM agent API: one recorder per metric name, whose interval
 * ends every 15 s (see PerIntervalCounterDataRecorder). */
package com.dorratra.introscope.agent.api;

import java.util.Hashtable;
import java.util.Timer;

public class DataRecorderFactory {

	private static final Hashtable recorders = new Hashtable();
	private static final Timer timer = new Timer(true);

	public static LongAverageDataRecorder createLongAverageDataRecorder(String metricName)
	{
		return (LongAverageDataRecorder)recorder(metricName, true);
	}

	public static PerIntervalCounterDataRecorder createPerIntervalCounterDataRecorder(String metricName)
	{
		return recorder(metricName, false);
	}

	private static synchronized PerIntervalCounterDataRecorder recorder(String metricName, boolean average)
	{
		PerIntervalCounterDataRecorder recorder = (PerIntervalCounterDataRecorder)recorders.get(metricName);
		if(recorder == null)
		{
			recorder = average ? new LongAverageDataRecorder(metricName) : new PerIntervalCounterDataRecorder(metricName);
			recorders.put(metricName, recorder);
			timer.schedule(recorder, 15000, 15000);
		}
		return recorder;
	}
}
