/*
 * Exercises every GPS call through a real RMI round trip on loopback. One registry is created on a
 * free port for the whole class, and each test builds a fresh GarminGPS fed two NMEA lines from a
 * StringReader, binds it and talks only to what a registry lookup returns. Every device reads GGA,
 * then RMC, then hits end of stream, so its third sample fails, and several tests rely on that
 * order.
 */
package moos.devices.garmin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.Vector;

import moos.interfaces.devices.GPS;

import org.junit.BeforeClass;
import org.junit.Test;
import org.mbari.isi.interfaces.DevicePacket;
import org.mbari.isi.interfaces.InitializeException;
import org.mbari.isi.interfaces.InvalidPropertyException;
import org.mbari.isi.interfaces.Location;
import org.mbari.isi.interfaces.MetadataPacket;
import org.mbari.isi.interfaces.MissingPropertyException;
import org.mbari.isi.interfaces.NoChildrenException;
import org.mbari.isi.interfaces.NoDataException;
import org.mbari.isi.interfaces.NoParentException;
import org.mbari.isi.interfaces.PacketFilter;
import org.mbari.isi.interfaces.UnknownLocationException;

/**
 * Every call goes through the GarminGPS_Stub that RMI hands out for an exported stand-in, on
 * loopback.
 */
public class GarminGPSStubTest
{
    /**
     * Read first by every device; its fields 3648.1215,N and 12147.3381,W give the position that
     * positionComesFromGGA expects.
     */
    private static final String GGA = 
	"$GPGGA,180002.00,3648.1215,N,12147.3381,W,1,08,1.0,12.4,M,-32.1,M,,*60";
    /**
     * Read second; positionComesFromGGA expects the position to survive reading this line after
     * GGA.
     */
    private static final String RMC = 
	"$GPRMC,180002.00,A,3648.1215,N,12147.3381,W,0.4,87.5,161226,,,A*7F";

    private static int registryPort;
    private static Registry registry;
    /**
     * Never reset, so every device in the run gets its own id and registry name, and bindings from
     * earlier tests are never reused.
     */
    private static int devices;

    @BeforeClass
    public static void startRegistry() throws Exception
    {
	// Must be set before the registry or any device is exported, since RMI reads it at export and
	// writes it into each stub; it keeps every call on loopback.
	System.setProperty("java.rmi.server.hostname", "localhost");
	// Binding port 0 lets the system pick a free port; the socket is closed at once so the
	// registry can take that port.
	ServerSocket socket = new ServerSocket(0);
	registryPort = socket.getLocalPort();
	socket.close();
	registry = LocateRegistry.createRegistry(registryPort);
    }

    /** A new stand-in reading GGA then RMC. */
    private static GarminGPS device(GarminGPS parent) throws Exception
    {
	// Incremented first, so ids start at 1; the third call gives id 3, name gps3 and port
	// /dev/ttyS3.
	devices++;
	// A non-null parent gets this device added to its children.
	return new GarminGPS(devices, "gps" + devices, "/dev/ttyS" + devices, 
			     new StringReader(GGA + "\n" + RMC + "\n"), parent);
    }

    /** Binds the device and hands back what a caller's lookup gives. */
    private static GPS lookUp(GarminGPS device) throws Exception
    {
	String name = new String(device.getName());
	// rebind replaces any earlier binding of the name instead of throwing AlreadyBoundException.
	registry.rebind(name, device);
	// Looking the device up, rather than using it directly, yields a remote reference, so every
	// later call is marshalled over RMI.
	return (GPS) LocateRegistry.getRegistry("localhost", registryPort).lookup(name);
    }

    @Test
    public void lookupHandsOutTheStub() throws Exception
    {
	// Exact class equality; RMI hands out a class named after the remote class plus _Stub when it
	// finds one and a dynamic proxy otherwise, so this fails without that class.
	assertEquals(GarminGPS_Stub.class, lookUp(device(null)).getClass());
    }

    @Test
    public void samplesAreCounted() throws Exception
    {
	GPS gps = lookUp(device(null));
	assertEquals(GGA, new String(gps.acquireSample(false).dataBuffer()));
	assertEquals(RMC, new String(gps.acquireSample(false).dataBuffer()));
	try {
	    // The reader is at end of stream, so a third sample must fail.
	    gps.acquireSample(false);
	    fail("no sentence is left");
	} catch (NoDataException expected) {
	}
	// Two good reads count 2, the failed third counts 1 error, and nothing is retried.
	assertEquals(2, gps.getSamplingCount());
	assertEquals(1, gps.getSamplingErrorCount());
	assertEquals(0, gps.getSamplingRetryCount());
    }

    @Test
    public void lastSampleAndLatestNMEA() throws Exception
    {
	GPS gps = lookUp(device(null));
	gps.acquireSample(false);
	gps.acquireSample(false);
	// After GGA then RMC the last sample is RMC, and getLatestNMEA gives the same bytes.
	assertEquals(RMC, new String(gps.getLastSample().dataBuffer()));
	assertEquals(RMC, new String(gps.getLatestNMEA()));
    }

    @Test
    public void positionComesFromGGA() throws Exception
    {
	GPS gps = lookUp(device(null));
	gps.acquireSample(false);
	gps.acquireSample(false);
	Location location = gps.getLocation();
	// 3648.1215 is 36 degrees and 48.1215 minutes, 36.802025 decimal degrees.
	assertEquals(36 + 48.1215 / 60, location.latitude(), 1e-9);
	// W makes the longitude negative: 121 + 47.3381 / 60 gives -121.788968 after the sign.
	assertEquals(-(121 + 47.3381 / 60), location.longitude(), 1e-9);
    }

    @Test
    public void packetsAreFetchedByTime() throws Exception
    {
	GPS gps = lookUp(device(null));
	// Moves the device clock to 1,000,000 ms, so the GGA sample logged next is stamped just after
	// that, and RMC just after 5,000,000.
	gps.setClock(1000000L);
	gps.acquireSample(true);
	gps.setClock(5000000L);
	gps.acquireSample(true);
	// Both bounds are inclusive and each window is 1,000,000 ms wide, so each catches exactly one
	// sample while the test runs under that long.
	Vector early = gps.getPackets(1000000L, 2000000L).packets();
	assertEquals(1, early.size());
	assertEquals(GGA, new String(((DevicePacket) early.elementAt(0)).dataBuffer()));
	// A plain PacketFilter is expected to leave the range's packets as they are.
	Vector late = gps.getPackets(5000000L, 6000000L, new PacketFilter[] { new PacketFilter() })
	    .packets();
	assertEquals(1, late.size());
	assertEquals(RMC, new String(((DevicePacket) late.elementAt(0)).dataBuffer()));
    }

    @Test
    public void defaultPacketFiltersAreKept() throws Exception
    {
	GPS gps = lookUp(device(null));
	// Filters accumulate across calls; clearing gives an empty array, not an exception.
	gps.addDefaultPacketFilters(new PacketFilter[] { new PacketFilter(), new PacketFilter() });
	assertEquals(2, gps.getDefaultPacketFilters().length);
	gps.clearDefaultPacketFilters();
	assertEquals(0, gps.getDefaultPacketFilters().length);
    }

    @Test
    public void annotationsAndMetadataAreLogged() throws Exception
    {
	GPS gps = lookUp(device(null));
	// Logged with cause annotation, so it is the first packet in the log.
	gps.annotate("deployed".getBytes());
	gps.setProperty("baud".getBytes(), "4800".getBytes());
	// log true makes this the second logged packet; the one property set just before gives its
	// only line, baud=4800 with a newline.
	MetadataPacket metadata = gps.getMetadata("startup".getBytes(), 0, true);
	assertEquals("startup", new String(metadata.cause()));
	assertEquals("baud=4800\n", new String(metadata.dataBuffer()));
	// 0 to Long.MAX_VALUE covers every stamp, so this returns the whole log in logging order.
	Vector logged = gps.getPackets(0, Long.MAX_VALUE).packets();
	assertEquals(2, logged.size());
	MetadataPacket annotation = (MetadataPacket) logged.elementAt(0);
	assertEquals("annotation", new String(annotation.cause()));
	assertEquals("deployed", new String(annotation.dataBuffer()));
    }

    @Test
    public void summarySwitches() throws Exception
    {
	GPS gps = lookUp(device(null));
	gps.enableSummary();
	assertTrue(gps.summaryEnabled());
	gps.disableSummary();
	assertFalse(gps.summaryEnabled());
    }

    @Test
    public void identity() throws Exception
    {
	GarminGPS device = device(null);
	GPS gps = lookUp(device);
	// device() has just incremented devices, so the counter equals this device's id.
	assertEquals(devices, gps.getId());
	assertEquals("gps" + devices, new String(gps.getName()));
	assertEquals("/dev/ttyS" + devices, new String(gps.getCommPortName()));
	assertEquals(GarminGPS.FRAMEWORK_VERSION, new String(gps.getFrameworkVersion()));
	// The device runs in this JVM, so it reports the test's own host.
	assertEquals(InetAddress.getLocalHost(), gps.host());
    }

    @Test
    public void deviceTree() throws Exception
    {
	// Built but never bound; as an exported object it still reaches the caller as a remote
	// reference through getParent.
	GarminGPS parent = device(null);
	GPS child = lookUp(device(parent));
	// Compared by id because the parent comes back as a remote reference, not the local object.
	assertEquals(parent.getId(), child.getParent().getId());
	// Relies on RMI references comparing equal when they refer to the same remote object.
	assertArrayEquals(new Object[] { child }, child.getParent().getChildren());
    }

    @Test
    public void parser() throws Exception
    {
	assertNotNull(lookUp(device(null)).getParser());
    }

    @Test
    public void properties() throws Exception
    {
	GPS gps = lookUp(device(null));
	gps.setProperty("baud".getBytes(), "4800".getBytes());
	assertEquals("4800", new String(gps.getProperty("baud".getBytes())));
	Vector properties = gps.getProperties();
	assertEquals(1, properties.size());
	// Each entry is one byte array holding name=value, with no newline.
	assertEquals("baud=4800", new String((byte[]) properties.elementAt(0)));
    }

    @Test
    public void sampleSchedule() throws Exception
    {
	GPS gps = lookUp(device(null));
	assertEquals(0, gps.getSampleSchedule().length);
	assertEquals(0, gps.getSchedules().size());
	// The schedule is kept as the property sampleSchedule, so setting it changes both calls.
	gps.setProperty("sampleSchedule".getBytes(), "every 10 s".getBytes());
	assertEquals("every 10 s", new String(gps.getSampleSchedule()));
	assertEquals("every 10 s", new String((byte[]) gps.getSchedules().elementAt(0)));
    }

    @Test
    public void portDiagnostics() throws Exception
    {
	GPS gps = lookUp(device(null));
	gps.acquireSample(false);
	// One GGA line read; the sentence is ASCII, so its length in chars is its byte count.
	String counts = "1 lines, " + GGA.length() + " bytes";
	// log false keeps the summary out of the log, so the diagnostics logged below are the only
	// packet there.
	assertEquals(counts, new String(gps.getPortDiagnosticsSummary(false)));
	String diagnostics = new String(gps.getPortDiagnostics(true));
	assertTrue(diagnostics, diagnostics.indexOf(counts) >= 0);
	Vector logged = gps.getPackets(0, Long.MAX_VALUE).packets();
	assertEquals(diagnostics, new String(((DevicePacket) logged.elementAt(0)).dataBuffer()));
	gps.resetPortDiagnostics();
	assertEquals("0 lines, 0 bytes", new String(gps.getPortDiagnosticsSummary(false)));
    }

    @Test
    public void power() throws Exception
    {
	GPS gps = lookUp(device(null));
	assertEquals(0, gps.powerOff());
	try {
	    // Sampling while off fails without reading, so GGA is still the next line after powerOn.
	    gps.acquireSample(false);
	    fail("powered off");
	} catch (NoDataException expected) {
	}
	assertEquals(GarminGPS.TEST_FAILED, gps.test());
	assertEquals(0, gps.powerOn());
	assertEquals(GGA, new String(gps.acquireSample(false).dataBuffer()));
    }

    @Test
    public void lifeCycle() throws Exception
    {
	GPS gps = lookUp(device(null));
	// A new device starts INITIALIZED; run sets RUNNING, which suspend and resume then toggle.
	assertEquals(GarminGPS.INITIALIZED, gps.getStatus());
	gps.run();
	gps.suspend();
	assertEquals(GarminGPS.SUSPENDED, gps.getStatus());
	gps.resume();
	assertEquals(GarminGPS.RUNNING, gps.getStatus());
	assertEquals(GarminGPS.TEST_PASSED, gps.test());
	gps.acquireSample(false);
	// One sample was taken, so the shutdown message counts 1.
	assertEquals("shut down after 1 samples", new String(gps.shutdown()));
	assertEquals(GarminGPS.SHUT_DOWN, gps.getStatus());
	// After shutdown test fails even though power is still on.
	assertEquals(GarminGPS.TEST_FAILED, gps.test());
    }

    @Test
    public void clock() throws Exception
    {
	GPS gps = lookUp(device(null));
	gps.setClock(1000000L);
	long stamped = gps.acquireSample(false).systemTime();
	// setClock(time) shifts the device clock, so the stamp is 1,000,000 plus the elapsed time,
	// allowed up to a minute.
	assertTrue(stamped + "", stamped >= 1000000L && stamped < 1060000L);
	long before = System.currentTimeMillis();
	gps.setClock();
	stamped = gps.acquireSample(false).systemTime();
	// setClock() returns to host time, so the stamp falls between the two readings of
	// System.currentTimeMillis.
	assertTrue(stamped + "", stamped >= before && stamped <= System.currentTimeMillis());
    }

    @Test
    public void declaredExceptionsReachTheCaller() throws Exception
    {
	// Each checked exception declared on the remote interface must arrive as itself, not wrapped
	// in RemoteException.
	GPS gps = lookUp(device(null));
	try {
	    gps.getLastSample();
	    fail("no sample yet");
	} catch (NoDataException expected) {
	}
	try {
	    gps.getPackets(0, Long.MAX_VALUE);
	    fail("nothing logged");
	} catch (NoDataException expected) {
	}
	try {
	    gps.getLocation();
	    fail("no GGA yet");
	} catch (UnknownLocationException expected) {
	}
	try {
	    gps.getParent();
	    fail("no parent");
	} catch (NoParentException expected) {
	}
	try {
	    gps.getChildren();
	    fail("no children");
	} catch (NoChildrenException expected) {
	}
	try {
	    gps.getProperty("baud".getBytes());
	    fail("not set");
	} catch (MissingPropertyException expected) {
	}
	try {
	    gps.setProperty(new byte[0], "4800".getBytes());
	    fail("empty name");
	} catch (InvalidPropertyException expected) {
	}
	// Shutdown comes last because a shut-down device refuses run with InitializeException.
	gps.shutdown();
	try {
	    gps.run();
	    fail("shut down");
	} catch (InitializeException expected) {
	}
    }
}
