/*
 * Declares the remote calls every device answers over RMI: identity, place in a parent and child
 * tree, power, sampling counters and a run, suspend, resume and shutdown life cycle. Every method
 * declares RemoteException, as a remote interface must, so callers handle network failure on each
 * call. Names and other text cross as byte arrays, not String.
 */
package org.mbari.isi.interfaces;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * A remote device: its identity, its place in the device tree, its power and its life cycle.
 * Text travels as bytes.
 */
public interface Device extends Remote
{
    /** The devices that have this one as parent. */
    public Device[] getChildren() 
	throws NoChildrenException, RemoteException;

    /** Name of the serial port the device is on. */
    public byte[] getCommPortName() 
	throws RemoteException;

    public byte[] getFrameworkVersion() 
	throws RemoteException;

    public long getId() 
	throws RemoteException;

    /**
     * Declares UnknownLocationException for a device with no position yet, so callers must handle
     * that case as well as RemoteException.
     */
    public Location getLocation() 
	throws RemoteException, UnknownLocationException;

    /** Metadata with the given cause; logged when log is true. */
    public MetadataPacket getMetadata(byte[] cause, int components, boolean log) 
	throws RemoteException;

    public byte[] getName() 
	throws RemoteException;

    public Device getParent() 
	throws NoParentException, RemoteException;

    /**
     * Three separate sampling counters: samples taken, samples that failed, and retries.
     */
    public int getSamplingCount() 
	throws RemoteException;

    public int getSamplingErrorCount() 
	throws RemoteException;

    public int getSamplingRetryCount() 
	throws RemoteException;

    public int getStatus() 
	throws RemoteException;

    /** The host the device service runs on. */
    public InetAddress host() 
	throws RemoteException, UnknownHostException;

    public int powerOff() 
	throws RemoteException;

    public int powerOn() 
	throws RemoteException;

    public void resume() 
	throws RemoteException;

    /**
     * Callers must handle InitializeException when the device cannot start, and
     * InterruptedException, besides RemoteException.
     */
    public void run() 
	throws RemoteException, InitializeException, InterruptedException;

    /** Stops the device for good and says how it ended. */
    public byte[] shutdown() 
	throws RemoteException;

    public void suspend() 
	throws RemoteException;

    /** Checks the device and returns its result code. */
    public int test() 
	throws RemoteException;
}
