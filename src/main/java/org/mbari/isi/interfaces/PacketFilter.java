package org.mbari.isi.interfaces;

import java.io.Serializable;

/**
 * Selects packets from a device's log.
 */
public class PacketFilter implements Serializable
{
}
