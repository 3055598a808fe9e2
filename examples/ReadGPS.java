/*
 * Looks up the remote GPS bound as GarminGPS in the RMI registry at the host and port given as the
 * two arguments, then prints three sampled sentences, the position and the sample count.
 */
import java.rmi.registry.LocateRegistry;

import moos.interfaces.devices.GPS;

import org.mbari.isi.interfaces.Location;

/**
 * Example caller: looks up the GPS at host and port, prints the NMEA of three samples, then the
 * position and the sample count. Run with target/classes on the class path:
 * java -cp target/classes examples/ReadGPS.java localhost 1099
 */
public class ReadGPS
{
    public static void main(String[] args) 
	throws Exception 
    {
	GPS gps = (GPS) LocateRegistry.getRegistry(args[0], Integer.parseInt(args[1]))
	    .lookup("GarminGPS");
	for (int i = 0; i < 3; i++) {
	    // Passing true also adds each sample to the device's packet log, so running this grows
	    // that log by three packets.
	    System.out.println(new String(gps.acquireSample(true).dataBuffer()));
	}
	Location location = gps.getLocation();
	System.out.println("position: " + location.latitude() + ", " + location.longitude());
	System.out.println("samples taken: " + gps.getSamplingCount());
    }
}
