/*
 * Hands out one shared Agent, created when the class loads.
 */
package com.cp.ok.main.agent;

public class AgentFactory {
	private static Agent agent = new Agent();

	public static Agent getAgent() {
		return agent;
	}
}
