/*
 * Checked exception getChildren declares for a device without children.
 */
package org.mbari.isi.interfaces;

/**
 * Thrown when the device has no children.
 */
public class NoChildrenException extends Exception
{
    public NoChildrenException(String message)
    {
	super(message);
    }
}
