/*
 * Wraps one java.util.logging logger looked up by name: info messages pass straight through, and
 * throwables are logged at WARNING with their stack trace.
 */
package com.me.opstor.common;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logger of the storage module, on java.util.logging.
 */
public class SANLogger {

	private Logger logger;

	public SANLogger(String name){
		logger = Logger.getLogger(name);
	}

	public void info(String message){
		logger.info(message);
	}

	public void throwing(Throwable e){
		logger.log(Level.WARNING,e.getMessage(),e);
	}
}
