/*
 * A DevicePacket that also carries cause bytes, such as why metadata or an annotation was
 * recorded.
 */
package org.mbari.isi.interfaces;

/**
 * Metadata about a device, with the cause it was taken for.
 */
public class MetadataPacket extends DevicePacket
{
    private final byte[] cause;

    public MetadataPacket(long systemTime, byte[] cause, byte[] dataBuffer)
    {
	super(systemTime, dataBuffer);
	this.cause = cause;
    }

    /** Why the metadata was taken. */
    public byte[] cause()
    {
	return cause;
    }
}
