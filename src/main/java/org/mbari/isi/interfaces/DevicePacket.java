/*
 * A serializable value pairing a time stamp with bytes, so a sample or metadata crosses RMI as a
 * copy.
 */
package org.mbari.isi.interfaces;

import java.io.Serializable;

/**
 * One packet from a device: the time it was stamped with and its bytes.
 */
public class DevicePacket implements Serializable
{
    private final long systemTime;
    private final byte[] dataBuffer;

    public DevicePacket(long systemTime, byte[] dataBuffer)
    {
	this.systemTime = systemTime;
	// The array is kept as given, not copied, so later changes by the caller show in the packet.
	this.dataBuffer = dataBuffer;
    }

    /** Time stamp, in milliseconds since the epoch by the device clock. */
    public long systemTime()
    {
	return systemTime;
    }

    /** The packet's bytes. */
    public byte[] dataBuffer()
    {
	return dataBuffer;
    }
}
