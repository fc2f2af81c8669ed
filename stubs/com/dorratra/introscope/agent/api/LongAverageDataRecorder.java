/* Stand-in for the CA APM agent API: prints the interval's average
 * (see PerIntervalCounterDataRecorder). */
package com.dorratra.introscope.agent.api;

public class LongAverageDataRecorder extends PerIntervalCounterDataRecorder {

	LongAverageDataRecorder(String name)
	{
		super(name);
	}

	public void recordDataPoint(long value)
	{
		record(value);
	}

	long value()
	{
		return total / count;
	}
}
