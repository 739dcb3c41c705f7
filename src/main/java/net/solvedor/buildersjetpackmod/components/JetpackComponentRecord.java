/*
 * Holds a jetpack's fuel percentage and flight-enabled flag as immutable values.
 */
package net.solvedor.buildersjetpackmod.components;

public record JetpackComponentRecord(int fuelStatus, boolean enabled) {

}
