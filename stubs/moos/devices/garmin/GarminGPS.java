// STAND-IN: not the real GarminGPS instrument service, which runs on the deployed node and drives a
// Garmin receiver on a serial port. This one reads NMEA sentences, one a line, from a Reader in place
// of the port, and answers from its own state, so that GarminGPS_Stub has a remote object to call.
package moos.devices.garmin;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import moos.interfaces.devices.GPS;

import org.mbari.isi.interfaces.Device;
import org.mbari.isi.interfaces.DevicePacket;
import org.mbari.isi.interfaces.DevicePacketSet;
import org.mbari.isi.interfaces.InitializeException;
import org.mbari.isi.interfaces.InvalidPropertyException;
import org.mbari.isi.interfaces.Location;
import org.mbari.isi.interfaces.MetadataPacket;
import org.mbari.isi.interfaces.MissingPropertyException;
import org.mbari.isi.interfaces.NoChildrenException;
import org.mbari.isi.interfaces.NoDataException;
import org.mbari.isi.interfaces.NoParentException;
import org.mbari.isi.interfaces.PacketFilter;
import org.mbari.isi.interfaces.PacketParser;
import org.mbari.isi.interfaces.SensorDataPacket;
import org.mbari.isi.interfaces.UnknownLocationException;

/**
 * Stand-in GPS service. Exporting it makes the RMI runtime hand callers a GarminGPS_Stub.
 */
public class GarminGPS 
    extends UnicastRemoteObject 
    implements GPS
{
    /** Status codes, from getStatus. */
    public static final int INITIALIZED = 0;
    public static final int RUNNING = 1;
    public static final int SUSPENDED = 2;
    public static final int SHUT_DOWN = 3;

    /** Result codes of test. */
    public static final int TEST_PASSED = 0;
    public static final int TEST_FAILED = 1;

    static final String FRAMEWORK_VERSION = "stand-in 1.0";

    private final long id;
    private final byte[] name;
    private final byte[] commPortName;
    private final BufferedReader port;
    private final GarminGPS parent;
    private final Vector children = new Vector();
    private final Vector packetLog = new Vector();
    private final Vector defaultFilters = new Vector();
    private final Properties properties = new Properties();
    private SensorDataPacket lastSample;
    private Location location;
    private boolean summary;
    private boolean powered = true;
    private int status = INITIALIZED;
    private int samplingCount;
    private int samplingErrorCount;
    private int linesRead;
    private long bytesRead;
    private long clockOffset;

    /**
     * Builds and exports the device. It reads its sentences from port; parent may be null.
     */
    public GarminGPS(long id, String name, String commPortName, Reader port, 
		     GarminGPS parent)
	throws RemoteException
    {
	this.id = id;
	this.name = name.getBytes();
	this.commPortName = commPortName.getBytes();
	this.port = new BufferedReader(port);
	this.parent = parent;
	if (parent != null) {
	    parent.children.addElement(this);
	}
    }

    /** The device clock, in milliseconds since the epoch. */
    private long now()
    {
	return System.currentTimeMillis() + clockOffset;
    }

    /** Metadata stamped now, logged when log is true. */
    private MetadataPacket metadata(byte[] cause, byte[] data, boolean log)
    {
	MetadataPacket packet = new MetadataPacket(now(), cause, data);
	if (log) {
	    packetLog.addElement(packet);
	}
	return packet;
    }

    /** Decimal degrees from an NMEA (d)ddmm.mmmm field and its hemisphere letter. */
    private static double degrees(String field, String hemisphere)
    {
	double value = Double.parseDouble(field);
	int whole = (int) (value / 100);
	double degrees = whole + (value - whole * 100) / 60;
	return (hemisphere.equals("S") || hemisphere.equals("W")) ? -degrees : degrees;
    }

    public synchronized SensorDataPacket acquireSample(boolean log) 
	throws NoDataException 
    {
	String line = null;
	try {
	    if (powered) {
		line = port.readLine();
	    }
	} catch (IOException ex) {
	    // A closed or failing port gives no sample, like an empty one.
	}
	if (line == null) {
	    samplingErrorCount++;
	    throw new NoDataException("no sentence from " + new String(commPortName));
	}
	byte[] sentence = line.getBytes();
	linesRead++;
	bytesRead += sentence.length;
	samplingCount++;
	lastSample = new SensorDataPacket(now(), sentence);
	if (line.startsWith("$GPGGA,")) {
	    String[] fields = line.split(",");
	    location = new Location(degrees(fields[2], fields[3]), 
				    degrees(fields[4], fields[5]));
	}
	if (log) {
	    packetLog.addElement(lastSample);
	}
	return lastSample;
    }

    public synchronized void addDefaultPacketFilters(PacketFilter[] filters) 
    {
	for (int i = 0; i < filters.length; i++) {
	    defaultFilters.addElement(filters[i]);
	}
    }

    public synchronized void annotate(byte[] annotation) 
    {
	metadata("annotation".getBytes(), annotation, true);
    }

    public synchronized void clearDefaultPacketFilters() 
    {
	defaultFilters.removeAllElements();
    }

    public synchronized void disableSummary() 
    {
	summary = false;
    }

    public synchronized void enableSummary() 
    {
	summary = true;
    }

    public Device[] getChildren() 
	throws NoChildrenException 
    {
	if (children.isEmpty()) {
	    throw new NoChildrenException("device " + id + " has no children");
	}
	Device[] devices = new Device[children.size()];
	children.copyInto(devices);
	return devices;
    }

    public byte[] getCommPortName() 
    {
	return commPortName;
    }

    public synchronized PacketFilter[] getDefaultPacketFilters() 
    {
	PacketFilter[] filters = new PacketFilter[defaultFilters.size()];
	defaultFilters.copyInto(filters);
	return filters;
    }

    public byte[] getFrameworkVersion() 
    {
	return FRAMEWORK_VERSION.getBytes();
    }

    public long getId() 
    {
	return id;
    }

    public synchronized SensorDataPacket getLastSample() 
	throws NoDataException 
    {
	if (lastSample == null) {
	    throw new NoDataException("no sample taken yet");
	}
	return lastSample;
    }

    public byte[] getLatestNMEA() 
	throws NoDataException 
    {
	return getLastSample().dataBuffer();
    }

    public synchronized Location getLocation() 
	throws UnknownLocationException 
    {
	if (location == null) {
	    throw new UnknownLocationException("no $GPGGA sentence sampled yet");
	}
	return location;
    }

    /** The properties as name=value lines; components is not used. */
    public synchronized MetadataPacket getMetadata(byte[] cause, int components, boolean log) 
    {
	StringBuffer lines = new StringBuffer();
	Vector properties = getProperties();
	for (int i = 0; i < properties.size(); i++) {
	    lines.append(new String((byte[]) properties.elementAt(i))).append('\n');
	}
	return metadata(cause, lines.toString().getBytes(), log);
    }

    public byte[] getName() 
    {
	return name;
    }

    public synchronized DevicePacketSet getPackets(long start, long stop) 
	throws NoDataException 
    {
	Vector packets = new Vector();
	for (int i = 0; i < packetLog.size(); i++) {
	    DevicePacket packet = (DevicePacket) packetLog.elementAt(i);
	    if (packet.systemTime() >= start && packet.systemTime() <= stop) {
		packets.addElement(packet);
	    }
	}
	if (packets.isEmpty()) {
	    throw new NoDataException("no packets logged from " + start + " to " + stop);
	}
	return new DevicePacketSet(packets);
    }

    /** A PacketFilter selects nothing of its own, so the filters leave the set as it is. */
    public DevicePacketSet getPackets(long start, long stop, PacketFilter[] filters) 
	throws NoDataException 
    {
	return getPackets(start, stop);
    }

    public Device getParent() 
	throws NoParentException 
    {
	if (parent == null) {
	    throw new NoParentException("device " + id + " has no parent");
	}
	return parent;
    }

    public PacketParser getParser() 
    {
	return new PacketParser();
    }

    public synchronized byte[] getPortDiagnostics(boolean log) 
    {
	String text = "port " + new String(commPortName) + ": " 
	    + new String(getPortDiagnosticsSummary(false)) + " read since reset";
	return metadata("portDiagnostics".getBytes(), text.getBytes(), log).dataBuffer();
    }

    public synchronized byte[] getPortDiagnosticsSummary(boolean log) 
    {
	String text = linesRead + " lines, " + bytesRead + " bytes";
	return metadata("portDiagnostics".getBytes(), text.getBytes(), log).dataBuffer();
    }

    /** One name=value line, as bytes, for each property. */
    public synchronized Vector getProperties() 
    {
	Vector lines = new Vector();
	for (Enumeration names = properties.propertyNames(); names.hasMoreElements(); ) {
	    String name = (String) names.nextElement();
	    lines.addElement((name + "=" + properties.getProperty(name)).getBytes());
	}
	return lines;
    }

    public synchronized byte[] getProperty(byte[] name) 
	throws MissingPropertyException 
    {
	String value = properties.getProperty(new String(name));
	if (value == null) {
	    throw new MissingPropertyException("no property " + new String(name));
	}
	return value.getBytes();
    }

    public synchronized byte[] getSampleSchedule() 
    {
	return properties.getProperty("sampleSchedule", "").getBytes();
    }

    public synchronized int getSamplingCount() 
    {
	return samplingCount;
    }

    public synchronized int getSamplingErrorCount() 
    {
	return samplingErrorCount;
    }

    /** It never retries a sample. */
    public int getSamplingRetryCount() 
    {
	return 0;
    }

    public synchronized Vector getSchedules() 
    {
	Vector schedules = new Vector();
	if (properties.getProperty("sampleSchedule") != null) {
	    schedules.addElement(getSampleSchedule());
	}
	return schedules;
    }

    public synchronized int getStatus() 
    {
	return status;
    }

    public InetAddress host() 
	throws UnknownHostException 
    {
	return InetAddress.getLocalHost();
    }

    public synchronized int powerOff() 
    {
	powered = false;
	return 0;
    }

    public synchronized int powerOn() 
    {
	powered = true;
	return 0;
    }

    public synchronized void resetPortDiagnostics() 
    {
	linesRead = 0;
	bytesRead = 0;
    }

    public synchronized void resume() 
    {
	if (status == SUSPENDED) {
	    status = RUNNING;
	}
    }

    public synchronized void run() 
	throws InitializeException 
    {
	if (status == SHUT_DOWN) {
	    throw new InitializeException("device " + id + " is shut down");
	}
	status = RUNNING;
    }

    public synchronized void setClock() 
    {
	clockOffset = 0;
    }

    public synchronized void setClock(long time) 
    {
	clockOffset = time - System.currentTimeMillis();
    }

    public synchronized void setProperty(byte[] name, byte[] value) 
	throws InvalidPropertyException 
    {
	if (name.length == 0) {
	    throw new InvalidPropertyException("empty property name");
	}
	properties.setProperty(new String(name), new String(value));
    }

    /** Closes the port and says how many samples were taken. */
    public synchronized byte[] shutdown() 
    {
	try {
	    port.close();
	} catch (IOException ex) {
	    // The port is given up either way.
	}
	status = SHUT_DOWN;
	return ("shut down after " + samplingCount + " samples").getBytes();
    }

    public synchronized boolean summaryEnabled() 
    {
	return summary;
    }

    public synchronized void suspend() 
    {
	if (status == RUNNING) {
	    status = SUSPENDED;
	}
    }

    public synchronized int test() 
    {
	return (powered && status != SHUT_DOWN) ? TEST_PASSED : TEST_FAILED;
    }

    /**
     * Starts the service: GarminGPS nmea-file [registry-port]. Creates a registry on the port, 1099
     * when none is given, and binds one GarminGPS reading the file under its name; the RMI runtime
     * keeps serving after main returns.
     */
    public static void main(String[] args) 
	throws Exception 
    {
	if (args.length < 1) {
	    System.err.println("usage: GarminGPS nmea-file [registry-port]");
	    System.exit(2);
	}
	int registryPort = (args.length > 1) ? Integer.parseInt(args[1]) : Registry.REGISTRY_PORT;
	System.setProperty("java.rmi.server.hostname", "localhost");
	Registry registry = LocateRegistry.createRegistry(registryPort);
	GarminGPS gps = new GarminGPS(1, "GarminGPS", args[0], new FileReader(args[0]), null);
	registry.rebind(new String(gps.getName()), gps);
	System.out.println("GarminGPS reading " + args[0] + " bound at //localhost:" 
			   + registryPort + "/" + new String(gps.getName()));
    }
}
