/*
 * Forwards every method of the GPS, Instrument and Device interfaces from the client to a remote
 * server object through the inherited RemoteRef, and hands back the result or the server's
 * exception. A static initializer checks once whether RemoteRef offers invoke(Remote, Method,
 * Object[], long). If it does, each call takes the invoke path: it passes a reflected Method and a
 * per-method hash. If not, each call takes the stream path: it opens a RemoteCall by operation
 * number and interface hash, then writes arguments and reads results itself. The operations table,
 * each method's operation number and the Method fields must stay aligned with one another and with
 * the server side.
 */
package moos.devices.garmin;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Vector;

import moos.interfaces.devices.GPS;

import org.mbari.isi.interfaces.Device;
import org.mbari.isi.interfaces.DevicePacketSet;
import org.mbari.isi.interfaces.InitializeException;
import org.mbari.isi.interfaces.Instrument;
import org.mbari.isi.interfaces.InvalidPropertyException;
import org.mbari.isi.interfaces.Location;
import org.mbari.isi.interfaces.MetadataPacket;
import org.mbari.isi.interfaces.MissingPropertyException;
import org.mbari.isi.interfaces.NoChildrenException;
import org.mbari.isi.interfaces.NoDataException;
import org.mbari.isi.interfaces.NoParentException;
import org.mbari.isi.interfaces.NotSupportedException;
import org.mbari.isi.interfaces.PacketFilter;
import org.mbari.isi.interfaces.PacketParser;
import org.mbari.isi.interfaces.SensorDataPacket;
import org.mbari.isi.interfaces.UnknownLocationException;

/**
 * Client-side proxy class with no state of its own beyond the inherited ref; all tables it relies
 * on are static and shared by every instance.
 */
public final class GarminGPS_Stub 
    extends RemoteStub 
    implements GPS, Instrument, Device, Remote
{
    // constructors
    public GarminGPS_Stub()
    {
	// A stub built here starts without a remote reference. The inherited ref must be filled in
	// before any method below is called, as it is when a stub is deserialized, because every
	// method dereferences ref.
	super();
    }
    /**
     * Usual way to build the stub: ref is the live reference to the exported server object. Every
     * method routes its call through it, so one stub instance talks to exactly one remote object.
     */
    public GarminGPS_Stub(RemoteRef ref) 
    {
        super(ref);
    }


    /**
     * Asks the remote instrument for a sample, sending the flag b0 as it is. The result is
     * whatever SensorDataPacket the server serializes back. NoDataException thrown by the server
     * reaches the caller unchanged.
     */
    public SensorDataPacket acquireSample(boolean b0) 
	throws RemoteException, NoDataException 
    {
        // Every method has this shape: one try block around both paths, so the catch clauses at
        // the end classify failures from either path the same way.
        try {
            // useNewInvoke is set only in the static initializer. It is true only when the
            // four-argument invoke exists and every Method lookup there succeeded.
            if (useNewInvoke) {
                // The boolean is boxed because this invoke takes its arguments as an Object array.
                // The long literal is the method hash that tells the server which method to run;
                // it must equal the server's hash for the same signature.
                Object $result = ref.invoke(this, acquireSampleMethod, new Object[] {
                    new Boolean(b0)
                }, -2423408789780253162L);
                // The server's reply comes back typed as Object. If it is not a SensorDataPacket,
                // the cast throws ClassCastException, which the RuntimeException clause passes
                // through.
                return (SensorDataPacket) $result;
            } else {
		// Stream path: operation number 0 selects the first entry of operations. interfaceHash is
		// sent with it so both sides can check they agree on the interface.
		RemoteCall call = ref.newCall(this, operations, 0, 
					      interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    // Arguments go on the stream in declaration order as raw primitives, so the server
		    // must read exactly one boolean here. An I/O failure while writing becomes a
		    // MarshalException, which is a RemoteException and is rethrown unchanged below.
		    out.writeBoolean(b0);
		} catch (IOException ex) {
		    throw new MarshalException("error marshalling arguments", 
					       ex);
		}
		// Sends the call and blocks for the reply. If the server method threw, that exception is
		// rethrown from here, so the result stream is only read after a normal return.
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    // readObject may have to load the packet's class on the client. A missing class
		    // surfaces as ClassNotFoundException and, like a broken stream, is turned into an
		    // UnmarshalException.
		    Object $result = in.readObject();
		    return (SensorDataPacket) $result;
		} catch (IOException ex) {
		    throw new UnmarshalException("error unmarshalling return", 
						 ex);
		} catch (ClassNotFoundException ex) {
		    throw new UnmarshalException("error unmarshalling return", 
						 ex);
		} finally {
		    // done releases what the call holds. It sits in finally so it runs whether reading the
		    // result succeeds or throws.
		    ref.done(call);
		}
	    }
	} catch (RuntimeException ex) {
            // Unchecked exceptions, including a failed cast of the result, leave the method as
            // they are.
            throw ex;
        } catch (RemoteException ex) {
            // RemoteException and its subclasses, among them the MarshalException and
            // UnmarshalException raised above, keep their exact type for the caller.
            throw ex;
        } catch (NoDataException ex) {
            // NoDataException is in this method's throws clause, so the server's instance is
            // passed on unwrapped. Its clause has to come before the catch-all below to take
            // effect.
            throw ex;
        } catch (Exception ex) {
            // Any other checked exception cannot be thrown as it is from this signature. It is
            // therefore wrapped in UnexpectedException, itself a RemoteException, with the
            // original as cause.
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Sends an array of packet filters to the remote instrument and returns nothing. The array and
     * its elements are serialized, so an element that cannot be serialized makes the call fail
     * with a MarshalException.
     */
    public void addDefaultPacketFilters(PacketFilter[] p0) 
	throws RemoteException 
    {
        try {
            if (useNewInvoke) {
                // The single array argument is still wrapped in a one-element Object array. A
                // PacketFilter array is itself an Object array, so passing it bare would be read
                // as the whole argument list.
                ref.invoke(this, addDefaultPacketFiltersMethod, new Object[] {
                    p0
                }, -3318156932186240578L);
            } else {
                // Operation number 1 matches the second entry of operations, the
                // addDefaultPacketFilters signature.
                RemoteCall call = ref.newCall(this, operations, 1, 
		    					      interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    // The whole array goes as one object; a null p0 is written as null and arrives
                    // as null.
                    out.writeObject(p0);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling arguments", 
					       ex);
                }
                ref.invoke(call);
                // With a void result there is nothing to read, so the call is finished as soon as
                // invoke returns.
                ref.done(call);
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Sends the bytes in p0 to the remote instrument and returns nothing. Operation number 2 on
     * the stream path and annotateMethod on the invoke path both identify this call.
     */
    public void annotate(byte[] p0) 
	throws RemoteException 
    {
        try {
            if (useNewInvoke) {
                ref.invoke(this, annotateMethod, new Object[] {
                    p0
                }, -134135144826564809L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    // A byte array is an object on the stream, so it is written with writeObject,
                    // which keeps its length and null-ness, rather than as loose bytes.
                    out.writeObject(p0);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling arguments", 
					       ex);
                }
                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError, an
     * unchecked error, so it can be called inside the field expressions of the static block. Array
     * classes are named in the JVM form, such as "[B" for byte[].
     */
    static Class classForName(String name) {
        try {
            return (Class.forName(name));
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Forwards clearDefaultPacketFilters. No arguments and no result travel, only the call itself.
     */
    public void clearDefaultPacketFilters() 
	throws RemoteException 
    {
        try {
            if (useNewInvoke) {
                // A method without parameters passes null, not an empty array, as its argument
                // list.
                ref.invoke(this, clearDefaultPacketFiltersMethod, null, 
					   -5508527476474139315L);
            } else {
                // Operation number 3. With nothing to write, the output stream is never opened;
                // the call goes straight to invoke.
                RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Forwards disableSummary with no arguments and no result, operation number 4 on the stream
     * path. summaryEnabled is the separate call that reads the setting back.
     */
    public void disableSummary() 
	throws RemoteException 
    {
        try {
            if (useNewInvoke) {
                // Only the Method field and the hash differ from enableSummary on this path;
                // swapping either would run the other operation on the server.
                ref.invoke(this, disableSummaryMethod, null, -1370906963305277618L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Forwards enableSummary, operation number 5, with the same void, no-argument shape as
     * disableSummary.
     */
    public void enableSummary() 
	throws RemoteException 
    {
        try {
            if (useNewInvoke) {
                ref.invoke(this, enableSummaryMethod, null, -5842949406654290540L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Fetches the remote device's children as an array of Device. NoChildrenException from the
     * server passes through unchanged. Elements that are exported remote objects arrive as stubs,
     * not as local objects.
     */
    public Device[] getChildren() 
	throws NoChildrenException, RemoteException 
    {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, getChildrenMethod, null, 
					    2299867862229199096L);
                // The cast needs the array object itself to be a Device array or a subtype, not
                // just elements that are Devices.
                return (Device[]) $result;
            } else {
                // Operation number 6. Nothing is marshalled, so the call's stream is only used for
                // reading after invoke returns.
                RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object $result = in.readObject();
                    return (Device[]) $result;
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", ex);
                } catch (ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling return", ex);
                } finally {
                    // done runs in finally even when the read or the cast fails.
                    ref.done(call);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (NoChildrenException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Returns the remote device's port name as raw bytes. No character decoding happens here, so
     * turning it into text is left to the caller.
     */
    public byte[] getCommPortName() 
	throws RemoteException 
    {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, getCommPortNameMethod, null, 
					    809681401800932439L);
                return (byte[]) $result;
            } else {
                // Operation number 7, the getCommPortName entry of operations.
                RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object $result = in.readObject();
                    return (byte[]) $result;
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", ex);
                } catch (ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling return", ex);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Fetches the instrument's default filters as a PacketFilter array. It uses operation number 8
     * on the stream path and getDefaultPacketFiltersMethod on the invoke path.
     */
    public PacketFilter[] getDefaultPacketFilters() 
	throws RemoteException 
    {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, getDefaultPacketFiltersMethod,
					    null, 3930817629577657546L);
                return (PacketFilter[]) $result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 8, 
					      interfaceHash);
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object $result = in.readObject();
                    // A null reply from the server is returned as null; the cast of null always
                    // succeeds.
                    return (PacketFilter[]) $result;
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } catch (ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Returns version bytes from the remote device, operation number 9. As with the other
     * byte-array getters, the bytes are handed back without interpretation.
     */
    public byte[] getFrameworkVersion() 
	throws RemoteException 
    {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, getFrameworkVersionMethod, 
					    null, 9181076377202860182L);
                return (byte[]) $result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object $result = in.readObject();
                    return (byte[]) $result;
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } catch (ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Returns the remote device's id as a primitive long. The two paths differ in how the value
     * arrives: boxed on one, raw on the other.
     */
    public long getId() 
	throws RemoteException 
    {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, getIdMethod, null, 
					    -6040770469254561000L);
                // The reflective invoke returns primitive results boxed, so the Long is unboxed
                // here.
                return ((Long) $result).longValue();
            } else {
                RemoteCall call = ref.newCall(this, operations, 10, 
					      interfaceHash);
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    // The stream path reads the eight bytes of a raw long. There is no class to
                    // resolve, so only IOException needs catching, unlike the object-returning
                    // methods.
                    long $result = in.readLong();
                    return $result;
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Returns the remote instrument's last sample; NoDataException passes through when the server
     * throws it. Unlike acquireSample it sends no argument, so its stream path goes straight from
     * newCall to invoke.
     */
    public SensorDataPacket getLastSample() 
	throws RemoteException, NoDataException 
    {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, getLastSampleMethod, null, 
					    2419537945731839171L);
                return (SensorDataPacket) $result;
            } else {
                // Operation number 11, the getLastSample entry of operations.
                RemoteCall call = ref.newCall(this, operations, 11, 
					      interfaceHash);
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object $result = in.readObject();
                    return (SensorDataPacket) $result;
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } catch (ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (NoDataException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Returns the latest NMEA bytes from the remote receiver. NoDataException thrown by the server
     * reaches the caller unchanged.
     */
    public byte[] getLatestNMEA() 
	throws RemoteException, NoDataException 
    {
        try {
            if (useNewInvoke) {
                // getLatestNMEAMethod is the only Method looked up on the GPS interface rather
                // than Instrument or Device.
                Object $result = ref.invoke(this, getLatestNMEAMethod, null, 
					    652059485479787497L);
                return (byte[]) $result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 12, 
					      interfaceHash);
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object $result = in.readObject();
                    return (byte[]) $result;
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } catch (ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (NoDataException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Returns the remote device's Location. UnknownLocationException thrown by the server keeps
     * its declared type instead of being wrapped.
     */
    public Location getLocation() 
	throws RemoteException, UnknownLocationException 
    {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, getLocationMethod, null, 
					    -4621299641812715925L);
                return (Location) $result;
            } else {
                // Operation number 13, no arguments to write.
                RemoteCall call = ref.newCall(this, operations, 13, 
					      interfaceHash);
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object $result = in.readObject();
                    return (Location) $result;
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } catch (ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (UnknownLocationException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Requests a metadata packet with three arguments. They are sent in the declared order b0, i1,
     * b2, and on the stream path the server must read them in that order.
     */
    public MetadataPacket getMetadata(byte[] b0, int i1, boolean b2) 
	throws RemoteException 
    {
        try {
            if (useNewInvoke) {
                // i1 and b2 are boxed into Integer and Boolean for the Object array; b0 is already
                // an object and goes in as it is.
                Object $result = ref.invoke(this, getMetadataMethod, new Object[] {
                    b0, new Integer(i1), new Boolean(b2)
                }, 8110593675670840739L);
                return (MetadataPacket) $result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 14, 
					      interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    // Wire order: the byte array as one object, then a four-byte int, then a
                    // one-byte boolean.
                    out.writeObject(b0);
                    out.writeInt(i1);
                    out.writeBoolean(b2);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling arguments", 
					       ex);
                }
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object $result = in.readObject();
                    return (MetadataPacket) $result;
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } catch (ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Returns the remote device's name as bytes, operation number 15.
     */
    public byte[] getName() 
	throws RemoteException 
    {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, getNameMethod, null, 
					    2757423418357906291L);
                return (byte[]) $result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 15, 
					      interfaceHash);
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object $result = in.readObject();
                    return (byte[]) $result;
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } catch (ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Requests a packet set bounded by two long values, sent as l0 then l1. The stub neither
     * checks nor reorders them, so whatever pair the caller gives reaches the server as is.
     */
    public DevicePacketSet getPackets(long l0, long l1) 
	throws RemoteException, NoDataException 
    {
        try {
            if (useNewInvoke) {
                // Each long is boxed. The hash is what separates this overload from the filtered
                // one, since both are named getPackets.
                Object $result = ref.invoke(this, getPacketsMethod, new Object[] {
                    new Long(l0), new Long(l1)
                }, -7375184748974599365L);
                return (DevicePacketSet) $result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 16, 
					      interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    // Two raw longs, sixteen bytes, written in argument order.
                    out.writeLong(l0);
                    out.writeLong(l1);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling arguments", 
					       ex);
                }
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object $result = in.readObject();
                    return (DevicePacketSet) $result;
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } catch (ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (NoDataException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Filtered overload of getPackets: the same two bounds plus a PacketFilter array. It has its
     * own Method field, hash and operation number 17, so changes to one overload must not copy the
     * other's identifiers.
     */
    public DevicePacketSet getPackets(long l0, long l1, PacketFilter[] p2) 
	throws RemoteException, NoDataException 
    {
        try {
            if (useNewInvoke) {
                // getPacketsWithFiltersMethod, not getPacketsMethod. Passing the two-argument
                // Method with three arguments would not describe this call.
                Object $result = ref.invoke(this, getPacketsWithFiltersMethod,
					    new Object[] {
						new Long(l0), new Long(l1),
						p2
					    }, 4817317882569556096L);
                return (DevicePacketSet) $result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 17, 
                                              interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeLong(l0);
                    out.writeLong(l1);
                    // The filter array follows the two longs as one serialized object; null goes
                    // as null.
                    out.writeObject(p2);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling arguments", 
                                               ex);
                }
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object $result = in.readObject();
                    return (DevicePacketSet) $result;
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
                                                 ex);
                } catch (ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
                                                 ex);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (NoDataException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Returns the remote device's parent Device. NoParentException thrown by the server passes
     * through unchanged.
     */
    public Device getParent() 
	throws NoParentException, RemoteException 
    {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, getParentMethod, null, 
					    7101518005165790896L);
                return (Device) $result;
            } else {
                // Operation number 18, the getParent entry of operations.
                RemoteCall call = ref.newCall(this, operations, 18, 
					      interfaceHash);
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object $result = in.readObject();
                    return (Device) $result;
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } catch (ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (NoParentException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Returns the instrument's PacketParser. On the stream path the object is deserialized here,
     * so its class must be loadable on the client or the call ends in an UnmarshalException.
     */
    public PacketParser getParser() 
	throws RemoteException, NotSupportedException 
    {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, getParserMethod, null, 
					    7824519019722566991L);
                return (PacketParser) $result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 19, 
					      interfaceHash);
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object $result = in.readObject();
                    return (PacketParser) $result;
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } catch (ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (NotSupportedException ex) {
            // NotSupportedException is declared, so the server's instance is rethrown as it is.
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Sends one boolean flag and returns diagnostic bytes. The flag is passed through without
     * interpretation.
     */
    public byte[] getPortDiagnostics(boolean b0) 
	throws RemoteException 
    {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, getPortDiagnosticsMethod,
					    new Object[] {
						new Boolean(b0)
					    }, 7761141481802228703L);
                return (byte[]) $result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 20, 
					      interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    // A single raw boolean is the whole argument payload.
                    out.writeBoolean(b0);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling arguments", 
					       ex);
                }
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object $result = in.readObject();
                    return (byte[]) $result;
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } catch (ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Same shape as getPortDiagnostics, one boolean in and bytes out, but with operation number 21
     * and its own hash and Method. Mixing them up would call the other operation on the server.
     */
    public byte[] getPortDiagnosticsSummary(boolean b0) 
	throws RemoteException 
    {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, getPortDiagnosticsSummaryMethod,
					    new Object[] {
						new Boolean(b0)
					    }, -3323572283823878171L);
                return (byte[]) $result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 21, 
					      interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeBoolean(b0);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling arguments", 
					       ex);
                }
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object $result = in.readObject();
                    return (byte[]) $result;
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } catch (ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Returns the remote property collection as a raw Vector. Element types are not checked here,
     * so callers cast each element themselves.
     */
    public Vector getProperties() 
	throws RemoteException 
    {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, getPropertiesMethod, null, 
					    5320630761360318182L);
                return (Vector) $result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 22, 
					      interfaceHash);
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object $result = in.readObject();
                    return (Vector) $result;
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } catch (ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Looks up one property by its byte-array key and returns the value bytes.
     * MissingPropertyException from the server passes through unchanged.
     */
    public byte[] getProperty(byte[] b0) 
	throws RemoteException, MissingPropertyException 
    {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, getPropertyMethod, new Object[] {
                    b0
                }, -752304278514634634L);
                return (byte[]) $result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 23, 
					      interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    // The key is written as one object, so a null key is sent as null rather than
                    // rejected here.
                    out.writeObject(b0);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling arguments", 
					       ex);
                }
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object $result = in.readObject();
                    return (byte[]) $result;
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } catch (ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (MissingPropertyException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Returns the remote sample schedule as bytes, operation number 24.
     */
    public byte[] getSampleSchedule() 
	throws RemoteException 
    {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, getSampleScheduleMethod, null, 
					    6799708786840997469L);
                return (byte[]) $result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 24, 
					      interfaceHash);
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object $result = in.readObject();
                    return (byte[]) $result;
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } catch (ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Returns a counter as a primitive int: a boxed Integer on the invoke path, a raw four-byte
     * int on the stream path.
     */
    public int getSamplingCount() 
	throws RemoteException 
    {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, getSamplingCountMethod, null, 
					    2358333609948450930L);
                return ((Integer) $result).intValue();
            } else {
                RemoteCall call = ref.newCall(this, operations, 25, 
					      interfaceHash);
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    // Reading a primitive needs no class lookup, so only IOException is caught
                    // here.
                    int $result = in.readInt();
                    return $result;
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Same int-returning shape as getSamplingCount, with operation number 26 and its own hash.
     */
    public int getSamplingErrorCount() 
	throws RemoteException 
    {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, getSamplingErrorCountMethod,
					    null, -7600074536493724951L);
                return ((Integer) $result).intValue();
            } else {
                RemoteCall call = ref.newCall(this, operations, 26, 
					      interfaceHash);
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    int $result = in.readInt();
                    return $result;
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Same int-returning shape, with operation number 27.
     */
    public int getSamplingRetryCount() 
	throws RemoteException 
    {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, getSamplingRetryCountMethod,
					    null, 1318723782526857743L);
                return ((Integer) $result).intValue();
            } else {
                RemoteCall call = ref.newCall(this, operations, 27, 
					      interfaceHash);
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    int $result = in.readInt();
                    return $result;
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Returns the remote schedules as a raw Vector, operation number 28. Element types are not
     * checked here.
     */
    public Vector getSchedules() 
	throws RemoteException 
    {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, getSchedulesMethod, null, 
					    6311875367288049914L);
                return (Vector) $result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 28, 
					      interfaceHash);
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object $result = in.readObject();
                    return (Vector) $result;
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } catch (ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Returns the remote device's status as an int, operation number 29; the stub gives the value
     * no meaning.
     */
    public int getStatus() 
	throws RemoteException 
    {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, getStatusMethod, null, 
					    5311013277333051704L);
                return ((Integer) $result).intValue();
            } else {
                RemoteCall call = ref.newCall(this, operations, 29, 
					      interfaceHash);
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    int $result = in.readInt();
                    return $result;
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Returns the InetAddress the remote device reports. UnknownHostException thrown on the server
     * is passed on as that declared type, not wrapped.
     */
    public InetAddress host() 
	throws RemoteException, UnknownHostException 
    {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, hostMethod, null, 
					    1265774151550070704L);
                return (InetAddress) $result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 30, 
					      interfaceHash);
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object $result = in.readObject();
                    // InetAddress is serializable, so the address arrives as a client-side object
                    // read from the stream.
                    return (InetAddress) $result;
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } catch (ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (UnknownHostException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Asks the remote device to power off and returns its int reply, operation number 31. The stub
     * attaches no meaning to the number.
     */
    public int powerOff() 
	throws RemoteException 
    {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, powerOffMethod, null, 
					    961847586404248871L);
                return ((Integer) $result).intValue();
            } else {
                RemoteCall call = ref.newCall(this, operations, 31, 
					      interfaceHash);
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    int $result = in.readInt();
                    return $result;
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Asks the remote device to power on and returns its int reply, operation number 32.
     */
    public int powerOn() 
	throws RemoteException 
    {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, powerOnMethod, null, 
					    -1182743187246873825L);
                return ((Integer) $result).intValue();
            } else {
                RemoteCall call = ref.newCall(this, operations, 32, 
					      interfaceHash);
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    int $result = in.readInt();
                    return $result;
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Forwards resetPortDiagnostics with no arguments and no result, operation number 33.
     */
    public void resetPortDiagnostics() 
	throws RemoteException 
    {
        try {
            if (useNewInvoke) {
                ref.invoke(this, resetPortDiagnosticsMethod, null, 
					   -4869266794601114192L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 33, 
					      interfaceHash);
                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Forwards resume, operation number 34, with no arguments and no result.
     */
    public void resume() 
	throws RemoteException 
    {
        try {
            if (useNewInvoke) {
                ref.invoke(this, resumeMethod, null, 4126995468303716546L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 34, 
					      interfaceHash);
                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Forwards run. The call returns only when the server's method returns, so the calling thread
     * waits that long. InitializeException and InterruptedException are declared, so when the
     * server's method throws them they reach the caller unwrapped.
     */
    public void run() 
	throws RemoteException, InitializeException, InterruptedException 
    {
        try {
            if (useNewInvoke) {
                ref.invoke(this, runMethod, null, -8003352271541955702L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 35, 
					      interfaceHash);
                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (InitializeException ex) {
            throw ex;
        } catch (InterruptedException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * No-argument setClock, operation number 36. NotSupportedException from the server passes
     * through unchanged.
     */
    public void setClock() 
	throws NotSupportedException, RemoteException 
    {
        try {
            if (useNewInvoke) {
                ref.invoke(this, setClockMethod, null, -4854070703680540369L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 36, 
					      interfaceHash);
                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (NotSupportedException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Overload of setClock that sends one long, operation number 37 with setClockWithTimeMethod.
     * Its hash differs from the no-argument form, which is how the server tells them apart.
     */
    public void setClock(long l0) 
	throws NotSupportedException, RemoteException 
    {
        try {
            if (useNewInvoke) {
                ref.invoke(this, setClockWithTimeMethod, new Object[] {
                    new Long(l0)
                }, 7649814030360721463L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 37, 
					      interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeLong(l0);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling arguments", 
					       ex);
                }
                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (NotSupportedException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Sends a key and a value, both byte arrays, in that order. InvalidPropertyException from the
     * server reaches the caller unchanged.
     */
    public void setProperty(byte[] b0, byte[] b1) 
	throws RemoteException, InvalidPropertyException 
    {
        try {
            if (useNewInvoke) {
                ref.invoke(this, setPropertyMethod, new Object[] {
                    b0, b1
                }, 6099761155560817609L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 38, 
					      interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    // Key first, then value; the server reads them in this order on the stream
                    // path.
                    out.writeObject(b0);
                    out.writeObject(b1);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling arguments", 
					       ex);
                }
                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (InvalidPropertyException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Asks the remote device to shut down and returns the bytes it replies with, operation number
     * 39.
     */
    public byte[] shutdown() 
	throws RemoteException 
    {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, shutdownMethod, null, 
					    1030170429357763676L);
                return (byte[]) $result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 39, 
					      interfaceHash);
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object $result = in.readObject();
                    return (byte[]) $result;
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } catch (ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Reads whether summary output is on. The reply is a boxed Boolean on the invoke path and one
     * raw boolean byte on the stream path.
     */
    public boolean summaryEnabled() 
	throws RemoteException 
    {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, summaryEnabledMethod, null, 
					    8627296788727602344L);
                return ((Boolean) $result).booleanValue();
            } else {
                RemoteCall call = ref.newCall(this, operations, 40, 
					      interfaceHash);
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    boolean $result = in.readBoolean();
                    return $result;
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Forwards suspend, operation number 41, with no arguments and no result.
     */
    public void suspend() 
	throws RemoteException 
    {
        try {
            if (useNewInvoke) {
                ref.invoke(this, suspendMethod, null, -943470860560931607L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 41, 
						      interfaceHash);
                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Runs the remote device's test and returns its int result, operation number 42, the last
     * entry of operations.
     */
    public int test() 
	throws RemoteException 
    {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, testMethod, null, 
					    -2573187530137427641L);
                return ((Integer) $result).intValue();
            } else {
                RemoteCall call = ref.newCall(this, operations, 42, 
					      interfaceHash);
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    int $result = in.readInt();
                    return $result;
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", 
						 ex);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    // static members
    private static final long serialVersionUID = 2L;

    /**
     * Set only in the static block: true when the reflective invoke exists and every Method lookup
     * succeeds, otherwise false. Every method reads it to choose its path.
     */
    private static boolean useNewInvoke;
    /**
     * Signatures indexed by operation number: entry n belongs to the method that passes n to
     * newCall, from 0 to 42 across 43 entries. Inserting or reordering an entry shifts every later
     * number, which then must change in each method and on the server. Array return types are
     * written after the parameter list, as in byte getName()[].
     */
    private static final Operation[] operations = {
	new Operation("org.mbari.isi.interfaces.SensorDataPacket acquireSample(boolean)"),
	new Operation("void addDefaultPacketFilters(org.mbari.isi.interfaces.PacketFilter[])"),
	new Operation("void annotate(byte[])"),
	new Operation("void clearDefaultPacketFilters()"),
	new Operation("void disableSummary()"),
	new Operation("void enableSummary()"),
	new Operation("org.mbari.isi.interfaces.Device getChildren()[]"),
	new Operation("byte getCommPortName()[]"),
	new Operation("org.mbari.isi.interfaces.PacketFilter getDefaultPacketFilters()[]"),
	new Operation("byte getFrameworkVersion()[]"),
	new Operation("long getId()"),
	new Operation("org.mbari.isi.interfaces.SensorDataPacket getLastSample()"),
	new Operation("byte getLatestNMEA()[]"),
	new Operation("org.mbari.isi.interfaces.Location getLocation()"),
	new Operation("org.mbari.isi.interfaces.MetadataPacket getMetadata(byte[], int, boolean)"),
	new Operation("byte getName()[]"),
	new Operation("org.mbari.isi.interfaces.DevicePacketSet getPackets(long, long)"),
	new Operation("org.mbari.isi.interfaces.DevicePacketSet getPackets(long, long, org.mbari.isi.interfaces.PacketFilter[])"),
	new Operation("org.mbari.isi.interfaces.Device getParent()"),
	new Operation("org.mbari.isi.interfaces.PacketParser getParser()"),
	new Operation("byte getPortDiagnostics(boolean)[]"),
	new Operation("byte getPortDiagnosticsSummary(boolean)[]"),
	new Operation("java.util.Vector getProperties()"),
	new Operation("byte getProperty(byte[])[]"),
	new Operation("byte getSampleSchedule()[]"),
	new Operation("int getSamplingCount()"),
	new Operation("int getSamplingErrorCount()"),
	new Operation("int getSamplingRetryCount()"),
	new Operation("java.util.Vector getSchedules()"),
	new Operation("int getStatus()"),
	new Operation("java.net.InetAddress host()"),
	new Operation("int powerOff()"),
	new Operation("int powerOn()"),
	new Operation("void resetPortDiagnostics()"),
	new Operation("void resume()"),
	new Operation("void run()"),
	new Operation("void setClock()"),
	new Operation("void setClock(long)"),
	new Operation("void setProperty(byte[], byte[])"),
	new Operation("byte shutdown()[]"),
	new Operation("boolean summaryEnabled()"),
	new Operation("void suspend()"),
	new Operation("int test()")
    };
     
    /**
     * Hash of the whole remote interface, sent with every stream-path call. It is the same for all
     * methods, unlike the per-method hashes on the invoke path.
     */
    private static final long interfaceHash = -6112647382432887895L;

    /**
     * Reflected Methods for the invoke path, one per operation. They are assigned only in the
     * static block. Any left null after a failed lookup are never used, because useNewInvoke is
     * then false.
     */
    private static Method acquireSampleMethod;
    private static Method addDefaultPacketFiltersMethod;
    private static Method annotateMethod;
    private static Method clearDefaultPacketFiltersMethod;
    private static Method disableSummaryMethod;
    private static Method enableSummaryMethod;
    private static Method getChildrenMethod;
    private static Method getCommPortNameMethod;
    private static Method getDefaultPacketFiltersMethod;
    private static Method getFrameworkVersionMethod;
    private static Method getIdMethod;
    private static Method getLastSampleMethod;
    private static Method getLatestNMEAMethod;
    private static Method getLocationMethod;
    private static Method getMetadataMethod;
    private static Method getNameMethod;
    private static Method getPacketsMethod;
    /**
     * Separate field for the three-argument getPackets overload; the two-argument one is
     * getPacketsMethod.
     */
    private static Method getPacketsWithFiltersMethod;
    private static Method getParentMethod;
    private static Method getParserMethod;
    private static Method getPortDiagnosticsMethod;
    private static Method getPortDiagnosticsSummaryMethod;
    private static Method getPropertiesMethod;
    private static Method getPropertyMethod;
    private static Method getSampleScheduleMethod;
    private static Method getSamplingCountMethod;
    private static Method getSamplingErrorCountMethod;
    private static Method getSamplingRetryCountMethod;
    private static Method getSchedulesMethod;
    private static Method getStatusMethod;
    private static Method hostMethod;
    private static Method powerOffMethod;
    private static Method powerOnMethod;
    private static Method resetPortDiagnosticsMethod;
    private static Method resumeMethod;
    private static Method runMethod;
    private static Method setClockMethod;
    /**
     * Separate field for setClock(long); setClockMethod holds the no-argument form.
     */
    private static Method setClockWithTimeMethod;
    private static Method setPropertyMethod;
    private static Method shutdownMethod;
    private static Method summaryEnabledMethod;
    private static Method suspendMethod;
    private static Method testMethod;

    // class types
    static Class remoteRefClass;
    /**
     * Cached Class objects used to build parameter lists for the getMethod calls in the static
     * block.
     */
    static Class remoteClass;
    static Class methodClass;
    static Class objectArrayClass;

    /**
     * The interfaces the Method lookups are made on. Each lookup names one of them, and the method
     * must be visible there or the lookup fails.
     */
    static Class instrumentClass;
    static Class packetFilterArrayClass;
    static Class byteArrayClass;
    static Class deviceClass;
    static Class gpsClass;




    static {
	// Runs once when the class is initialized. It first looks for the four-argument
	// RemoteRef.invoke; if that is absent, getMethod throws NoSuchMethodException and control
	// jumps to the catch, leaving useNewInvoke false.
	try {
            // Each Class field uses a load-if-null pattern. During initialization the fields are
            // still null, so classForName runs once per name. A missing class becomes
            // NoClassDefFoundError, which the catch below does not handle, so class initialization
            // fails.
            remoteRefClass = ((remoteRefClass != null) ? remoteRefClass : (remoteRefClass = classForName("java.rmi.server.RemoteRef")));
            (remoteRefClass).getMethod("invoke", 
				       new Class[] { 
					   ((remoteClass != null) ? remoteClass : (remoteClass = classForName("java.rmi.Remote"))), ((methodClass != null) ? methodClass : (methodClass = classForName("java.lang.reflect.Method"))), ((objectArrayClass != null) ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;"))), long.class 
				       });
            // Set only after the probe succeeds. A failed lookup further down still sends control
            // to the same catch, which sets the flag back to false.
            useNewInvoke = true;
	    
	    instrumentClass = ((instrumentClass != null) ? instrumentClass : (instrumentClass = classForName("org.mbari.isi.interfaces.Instrument")));
	    deviceClass = ((deviceClass != null) ? deviceClass : (deviceClass = classForName("org.mbari.isi.interfaces.Device")));
	    gpsClass = ((gpsClass != null) ? gpsClass : (gpsClass = classForName("moos.interfaces.devices.GPS")));
	    // The parameter type must be boolean.class, the primitive, to match
	    // acquireSample(boolean); Boolean.class would not be found.
	    acquireSampleMethod = instrumentClass.getMethod("acquireSample", 
			  new Class[] {boolean.class});
	    
	    // Array classes are loaded by their JVM descriptor names, here the PacketFilter array.
	    packetFilterArrayClass = ((packetFilterArrayClass != null) ? packetFilterArrayClass : (packetFilterArrayClass = classForName("[Lorg.mbari.isi.interfaces.PacketFilter;")));
	    addDefaultPacketFiltersMethod = instrumentClass.getMethod("addDefaultPacketFilters", 
				new Class[] { (packetFilterArrayClass) });

	    // byteArrayClass is shared by every lookup below that has a byte[] parameter.
	    byteArrayClass = ((byteArrayClass != null) ? byteArrayClass : (byteArrayClass = classForName("[B")));
	    annotateMethod = instrumentClass.getMethod("annotate", new Class[] { byteArrayClass });
	    
	    // A null parameter array in getMethod means no parameters, the same as an empty array.
	    clearDefaultPacketFiltersMethod = 
		instrumentClass.getMethod("clearDefaultPacketFilters", 
					  (Class[])null);
	    
	    disableSummaryMethod = 
		instrumentClass.getMethod("disableSummary", 
					  (Class[])null);
	    
	    enableSummaryMethod = 
		instrumentClass.getMethod("enableSummary", 
					  (Class[])null);

	    // From here on, lookups switch between deviceClass and instrumentClass. If a method is not
	    // visible on the interface named for it, the NoSuchMethodException moves every call to the
	    // stream path.
	    getChildrenMethod = 
		deviceClass.getMethod("getChildren", (Class[]) null);

	    getCommPortNameMethod = 
		deviceClass.getMethod("getCommPortName", (Class[]) null);

	    getDefaultPacketFiltersMethod = 
		instrumentClass.getMethod("getDefaultPacketFilters", 
					     (Class[]) null);

	    getFrameworkVersionMethod = 
		deviceClass.getMethod("getFrameworkVersion", (Class[]) null);

	    getIdMethod = 
		deviceClass.getMethod("getId", (Class[]) null);

	    getLastSampleMethod = 
		instrumentClass.getMethod("getLastSample", (Class[]) null);
	    
	    // The only lookup on gpsClass.
	    getLatestNMEAMethod = 
		gpsClass.getMethod("getLatestNMEA", (Class[]) null);

	    getLocationMethod = 
		deviceClass.getMethod("getLocation", (Class[]) null);

	    // Parameter types must match exactly: byte[], primitive int, primitive boolean, in that
	    // order.
	    getMetadataMethod = 
		deviceClass.getMethod("getMetadata", 
				      new Class[] {byteArrayClass, int.class, 
						   boolean.class});

	    getNameMethod = 
		deviceClass.getMethod("getName", (Class[]) null);

	    getPacketsMethod = 
		instrumentClass.getMethod("getPackets", 
				      new Class[] {long.class, long.class});
	    
	    // Same name as the previous lookup, told apart only by the third parameter type.
	    getPacketsWithFiltersMethod = 
		instrumentClass.getMethod("getPackets", 
					  new Class[]{long.class, long.class, 
						      packetFilterArrayClass});
	    
	    getParentMethod = 
		deviceClass.getMethod("getParent", (Class[]) null);

	    getParserMethod = 
		instrumentClass.getMethod("getParser", (Class[]) null);

	    getPortDiagnosticsMethod = instrumentClass.getMethod("getPortDiagnostics",
					  new Class[] { boolean.class });

	    getPortDiagnosticsSummaryMethod = instrumentClass.getMethod("getPortDiagnosticsSummary",
					  new Class[] { boolean.class });

	    getPropertiesMethod = 
		instrumentClass.getMethod("getProperties", (Class[]) null);

	    getPropertyMethod = 
		instrumentClass.getMethod("getProperty", new Class[]{ byteArrayClass });

	    getSampleScheduleMethod = 
		instrumentClass.getMethod("getSampleSchedule", 
					  (Class[]) null);

	    getSamplingCountMethod = 
		deviceClass.getMethod("getSamplingCount", (Class[]) null);

	    getSamplingErrorCountMethod = 
		deviceClass.getMethod("getSamplingErrorCount", (Class[]) null);

	    getSamplingRetryCountMethod = 
		deviceClass.getMethod("getSamplingRetryCount", (Class[]) null);

	    getSchedulesMethod = 
		instrumentClass.getMethod("getSchedules", (Class[]) null);

	    getStatusMethod = 
		deviceClass.getMethod("getStatus", (Class[]) null);
	    
	    hostMethod = 
		deviceClass.getMethod("host", (Class[]) null);
	    
	    powerOffMethod = 
		deviceClass.getMethod("powerOff", (Class[]) null);
	    
	    powerOnMethod = 
		deviceClass.getMethod("powerOn", (Class[]) null);

	    resetPortDiagnosticsMethod = instrumentClass.getMethod("resetPortDiagnostics",
					   (Class[]) null);
	    
	    resumeMethod = 
		deviceClass.getMethod("resume", (Class[]) null);
	    
	    runMethod = 
		deviceClass.getMethod("run", (Class[]) null);
	    
	    setClockMethod = 
		instrumentClass.getMethod("setClock", (Class[]) null);

	    // The long parameter picks this setClock overload; the no-argument form was found just
	    // above.
	    setClockWithTimeMethod = 
		instrumentClass.getMethod("setClock", new Class[]{long.class});

	    setPropertyMethod = 
		instrumentClass.getMethod("setProperty", 
					   new Class[]{byteArrayClass, byteArrayClass});

	    shutdownMethod = 
		deviceClass.getMethod("shutdown", (Class[]) null);
	    
	    summaryEnabledMethod = 
		instrumentClass.getMethod("summaryEnabled", (Class[]) null);
	    
	    suspendMethod = 
		deviceClass.getMethod("suspend", (Class[]) null);
	    
	    testMethod = 
		deviceClass.getMethod("test", (Class[]) null);


	} catch (NoSuchMethodException ex) {
            // Reached when the reflective invoke or any looked-up method is missing. Every method
            // then uses newCall with its operation number and interfaceHash.
            useNewInvoke = false;
        }
    }
}// GarminGPS_Stub
