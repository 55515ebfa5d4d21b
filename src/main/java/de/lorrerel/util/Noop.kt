package de.lorrerel.util

/** A NoOp function. */
fun noop() = Unit
