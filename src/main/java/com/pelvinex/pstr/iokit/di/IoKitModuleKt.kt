/*
 * Holds one Koin module built from ModuleDefinition, with singles not created eagerly at start.
 */
package com.pelvinex.pstr.iokit.di

import org.koin.core.module.Module
import org.koin.dsl.module

private val module: Module = module(createdAtStart = false, moduleDeclaration = ModuleDefinition)

fun getModule(): Module = module
