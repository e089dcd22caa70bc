/*
 * Declares a class with no members, state or behaviour.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.provider

class AddNoteManager
