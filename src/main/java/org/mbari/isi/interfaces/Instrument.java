/*
 * Adds sampling, a time-stamped packet log, default packet filters, named byte-array properties,
 * port diagnostics and a device clock to the remote device calls. A sample taken with log true
 * goes into the log, and getPackets later finds it when its stamp falls in the requested range.
 * Clock calls decide those stamps, so setClock changes which range catches a packet. Declared
 * checked exceptions reach a remote caller as themselves, not wrapped in RemoteException.
 */
package org.mbari.isi.interfaces;

import java.rmi.RemoteException;
import java.util.Vector;

/**
 * A device that takes samples and keeps a log of packets.
 */
public interface Instrument extends Device
{
    /** Takes one sample; logs it when log is true. */
    public SensorDataPacket acquireSample(boolean log) 
	throws RemoteException, NoDataException;

    public void addDefaultPacketFilters(PacketFilter[] filters) 
	throws RemoteException;

    /** Logs the given bytes as an annotation. */
    public void annotate(byte[] annotation) 
	throws RemoteException;

    public void clearDefaultPacketFilters() 
	throws RemoteException;

    public void disableSummary() 
	throws RemoteException;

    public void enableSummary() 
	throws RemoteException;

    public PacketFilter[] getDefaultPacketFilters() 
	throws RemoteException;

    /**
     * Declares NoDataException for a device that has not sampled yet.
     */
    public SensorDataPacket getLastSample() 
	throws RemoteException, NoDataException;

    /** The logged packets stamped from start to stop, in milliseconds. */
    public DevicePacketSet getPackets(long start, long stop) 
	throws RemoteException, NoDataException;

    /**
     * Takes the same time range as the two-argument form, with filters applied to that selection.
     */
    public DevicePacketSet getPackets(long start, long stop, PacketFilter[] filters) 
	throws RemoteException, NoDataException;

    public PacketParser getParser() 
	throws RemoteException, NotSupportedException;

    /**
     * As with acquireSample, log true also records the result in the packet log.
     */
    public byte[] getPortDiagnostics(boolean log) 
	throws RemoteException;

    public byte[] getPortDiagnosticsSummary(boolean log) 
	throws RemoteException;

    /**
     * A raw Vector; the interface does not fix its element type.
     */
    public Vector getProperties() 
	throws RemoteException;

    public byte[] getProperty(byte[] name) 
	throws RemoteException, MissingPropertyException;

    public byte[] getSampleSchedule() 
	throws RemoteException;

    public Vector getSchedules() 
	throws RemoteException;

    public void resetPortDiagnostics() 
	throws RemoteException;

    /** Sets the device clock to the host's time. */
    public void setClock() 
	throws NotSupportedException, RemoteException;

    /** Sets the device clock to time, in milliseconds since the epoch. */
    public void setClock(long time) 
	throws NotSupportedException, RemoteException;

    /**
     * Declares InvalidPropertyException for a name or value the device refuses.
     */
    public void setProperty(byte[] name, byte[] value) 
	throws RemoteException, InvalidPropertyException;

    public boolean summaryEnabled() 
	throws RemoteException;
}
