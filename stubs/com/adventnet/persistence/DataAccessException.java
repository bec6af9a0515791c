/* Stand-in for the persistence framework's DB error. */
package com.adventnet.persistence;

public class DataAccessException extends Exception {

	public DataAccessException(String message){
		super(message);
	}
}
