package org.mbari.isi.interfaces;

import java.io.Serializable;

/**
 * Parses a device's packets.
 */
public class PacketParser implements Serializable
{
}
