package com.me.opstor.framework.exception;

/**
 * Storage error; collects the DB error messages of several calls, one a line.
 */
public class StorageException extends Exception {

	private StringBuilder dbErrors = new StringBuilder();

	public void addDBException(String message){
		// Newline only between messages: "a" then "b" gives "a\nb".
		dbErrors.append(dbErrors.length() > 0 ? "\n" : "").append(message);
	}

	@Override
	public String getMessage(){
		return dbErrors.toString();
	}
}
