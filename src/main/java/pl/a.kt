package pl

import kl.e0_2
import kl.x_2
import ql.g_2

object a : x_2 {

    override fun intercept(chain: x_2.a): e0_2 {
        // Assumes the chain is always a g_2; any other implementation throws a ClassCastException.
        val realChain = chain as g_2
        // Proceeds with a copy of the chain built from its call, using the same request
        return g_2.e(realChain, 0, realChain.f().t(realChain), null, 0, 0, 0, 61, null).b(realChain.j())
    }
}
