package moos.interfaces.devices;

import java.rmi.RemoteException;

import org.mbari.isi.interfaces.Instrument;
import org.mbari.isi.interfaces.NoDataException;

/**
 * A GPS receiver that speaks NMEA.
 */
public interface GPS extends Instrument
{
    /** The newest NMEA sentence sampled. */
    public byte[] getLatestNMEA() 
	throws RemoteException, NoDataException;
}
