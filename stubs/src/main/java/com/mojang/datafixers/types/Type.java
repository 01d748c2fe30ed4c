// Stand-in for Minecraft 1.14.4, not the game.
package com.mojang.datafixers.types;

// a data fixer's type; the mod passes none
public abstract class Type<A>
{
}
