/*
 * Feeds labelled samples into the WilyResultCollector that WilyVisualizer creates, then captures
 * what the agent recorders print for each label. The report helper runs the label's three
 * recorders by hand, and each run prints and resets only those recorders that received data. The
 * tests check per-label averages, response counts and error counts, and that values after a clear
 * start afresh.
 */
package com.dorratra.jmeter;

import static org.junit.Assert.assertEquals;

import com.dorratra.introscope.agent.api.DataRecorderFactory;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.apache.jmeter.samplers.SampleEvent;
import org.apache.jmeter.samplers.SampleResult;
import org.junit.Test;

public class WilyResultCollectorTest {

	private static void sample(WilyResultCollector collector, String label, long time, boolean successful)
	{
		// A start stamp of 0 with an elapsed time gives a sample whose response time is time ms.
		SampleResult result = new SampleResult(0, time);
		result.setSampleLabel(label);
		result.setSuccessful(successful);
		collector.sampleOccurred(new SampleEvent(result, "Thread Group"));
	}

	private static String report(String label)
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The recorders print with System.out.println, so swapping the stream captures their lines
		// in printed.
		System.setOut(new PrintStream(printed, true));
		DataRecorderFactory.createLongAverageDataRecorder(label + ":Average Response Time (ms)").run();
		DataRecorderFactory.createPerIntervalCounterDataRecorder(label + ":Responses per Interval").run();
		DataRecorderFactory.createPerIntervalCounterDataRecorder(label + ":Errors per Interval").run();
		System.setOut(out);
		return printed.toString();
	}

	@Test
	public void reportsEachLabelsMetrics()
	{
		WilyResultCollector collector = (WilyResultCollector)new WilyVisualizer().createTestElement();
		sample(collector, "Home", 100, true);
		sample(collector, "Home", 300, false);
		sample(collector, "Login", 50, true);
		// Home averages (100 + 300) / 2 = 200, counts two responses, and counts one error from the
		// failed sample.
		assertEquals("Home:Average Response Time (ms) = 200\nHome:Responses per Interval = 2\n"
			+ "Home:Errors per Interval = 1\n", report("Home"));
		// Login has no errors line because a recorder with no data since its last run prints
		// nothing.
		assertEquals("Login:Average Response Time (ms) = 50\nLogin:Responses per Interval = 1\n", report("Login"));
	}

	@Test
	public void reportsAfterClearAll()
	{
		WilyVisualizer visualizer = new WilyVisualizer();
		WilyResultCollector collector = (WilyResultCollector)visualizer.createTestElement();
		sample(collector, "Search", 100, true);
		// Draining Search's recorders here keeps the first 100 ms sample out of the later average,
		// so 40 is expected rather than (100 + 40) / 2 = 70.
		report("Search");
		visualizer.clearData();
		collector.clear();
		sample(collector, "Search", 40, true);
		assertEquals("Search:Average Response Time (ms) = 40\nSearch:Responses per Interval = 1\n", report("Search"));
	}
}
