// Stand-in for the Bukkit API's Location: the stand-in has no world, so a place holds nothing.
package org.bukkit;

public class Location {
}
