/*
 * Checked exception getProperty declares when no value is set.
 */
package org.mbari.isi.interfaces;

/**
 * Thrown when a property is not set.
 */
public class MissingPropertyException extends Exception
{
    public MissingPropertyException(String message)
    {
	super(message);
    }
}
