// Stand-in for TACZ's client-side gun display data.
package com.tacz.guns.client.resource;

public class GunDisplayInstance {
}
