/*
 * A serializable wrapper that getPackets returns; the Vector is stored and handed back as given,
 * with no copy.
 */
package org.mbari.isi.interfaces;

import java.io.Serializable;
import java.util.Vector;

/**
 * The packets that answer one request.
 */
public class DevicePacketSet implements Serializable
{
    private final Vector packets;

    public DevicePacketSet(Vector packets)
    {
	this.packets = packets;
    }

    /** The DevicePackets, in the order they were logged. */
    public Vector packets()
    {
	return packets;
    }
}
