package jp.co.cymevan.library;

/**
 * Marker for event interpreters. The base opcodes 0 to 27 are written as literals in HpLib_Event;
 * the game names them in its own header, so declaring them here too would make them ambiguous
 * in a class that has both.
 */
public interface HpLib_EventHeader {
}
