/*
 * A per-par stats subtype that passes its three values, each defaulting to 0.0, to PerParStats.
 */
package cz.seltevex.teetime.model

class StrokesPerPar(
    par3: Double = 0.0,
    par4: Double = 0.0,
    par5: Double = 0.0
) : PerParStats(par3, par4, par5)
