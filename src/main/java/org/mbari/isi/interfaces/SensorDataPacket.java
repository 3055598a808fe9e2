/*
 * A DevicePacket holding one raw sample; it adds nothing to its parent.
 */
package org.mbari.isi.interfaces;

/**
 * One sample as the device gave it.
 */
public class SensorDataPacket extends DevicePacket
{
    public SensorDataPacket(long systemTime, byte[] dataBuffer)
    {
	super(systemTime, dataBuffer);
    }
}
