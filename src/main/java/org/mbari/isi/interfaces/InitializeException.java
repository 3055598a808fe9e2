/*
 * Checked exception that run declares when a device cannot start.
 */
package org.mbari.isi.interfaces;

/**
 * Thrown when the device cannot be started.
 */
public class InitializeException extends Exception
{
    public InitializeException(String message)
    {
	super(message);
    }
}
