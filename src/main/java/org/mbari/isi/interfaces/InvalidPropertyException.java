/*
 * Checked exception setProperty declares for a property it refuses.
 */
package org.mbari.isi.interfaces;

/**
 * Thrown when a property name or value is not acceptable.
 */
public class InvalidPropertyException extends Exception
{
    public InvalidPropertyException(String message)
    {
	super(message);
    }
}
