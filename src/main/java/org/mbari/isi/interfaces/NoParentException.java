/*
 * Checked exception getParent declares for a device at the root.
 */
package org.mbari.isi.interfaces;

/**
 * Thrown when the device has no parent.
 */
public class NoParentException extends Exception
{
    public NoParentException(String message)
    {
	super(message);
    }
}
