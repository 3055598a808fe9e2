/*
 * Immutable and serializable, so getLocation gives a remote caller its own copy; south latitudes
 * and west longitudes are negative.
 */
package org.mbari.isi.interfaces;

import java.io.Serializable;

/**
 * A position in decimal degrees; north and east are positive.
 */
public class Location implements Serializable
{
    private final double latitude;
    private final double longitude;

    public Location(double latitude, double longitude)
    {
	this.latitude = latitude;
	this.longitude = longitude;
    }

    public double latitude()
    {
	return latitude;
    }

    public double longitude()
    {
	return longitude;
    }
}
