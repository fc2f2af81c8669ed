/* Stand-in for the CA APM agent API: where the agent sends a metric's value to the
 * Enterprise Manager at the end of each interval, this prints "<metric name> = <value>". */
package com.dorratra.introscope.agent.api;

import java.util.TimerTask;

public class PerIntervalCounterDataRecorder extends TimerTask {

	private final String name;
	long total, count;

	PerIntervalCounterDataRecorder(String name)
	{
		this.name = name;
	}

	public void recordIncident()
	{
		record(1);
	}

	synchronized void record(long value)
	{
		total += value;
		count++;
	}

	long value()
	{
		return total;
	}

	public synchronized void run()
	{
		if(count > 0)
		{
			System.out.println(name + " = " + value());
			total = count = 0;
		}
	}
}
