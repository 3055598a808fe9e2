/*
 * Checked exception declared by sampling and packet queries finding nothing.
 */
package org.mbari.isi.interfaces;

/**
 * Thrown when no data is available.
 */
public class NoDataException extends Exception
{
    public NoDataException(String message)
    {
	super(message);
    }
}
