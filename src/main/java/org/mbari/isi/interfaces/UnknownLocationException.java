/*
 * Checked exception getLocation declares when the device has no position yet.
 */
package org.mbari.isi.interfaces;

/**
 * Thrown when the device does not know its location.
 */
public class UnknownLocationException extends Exception
{
    public UnknownLocationException(String message)
    {
	super(message);
    }
}
