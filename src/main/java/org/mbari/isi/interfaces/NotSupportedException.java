/*
 * Checked exception declared by getParser and setClock where a device lacks them.
 */
package org.mbari.isi.interfaces;

/**
 * Thrown when the device does not support an operation.
 */
public class NotSupportedException extends Exception
{
    public NotSupportedException(String message)
    {
	super(message);
    }
}
