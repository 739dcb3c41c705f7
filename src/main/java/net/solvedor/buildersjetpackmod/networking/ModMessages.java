/*
 * Declares an empty class with no fields or methods.
 */
package net.solvedor.buildersjetpackmod.networking;

public class ModMessages {
}
