/*
 * Declares an empty class with no fields, methods or event handlers.
 */
package net.solvedor.buildersjetpackmod.events;

public class ModEventBusEvents {

}
