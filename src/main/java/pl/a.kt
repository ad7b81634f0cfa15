package pl

import okhttp3.Response
import okhttp3.Interceptor
import okhttp3.internal.http.RealInterceptorChain

object a : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Assumes the chain is always a RealInterceptorChain; any other implementation throws a ClassCastException.
        val realChain = chain as RealInterceptorChain
        // Proceeds with a copy of the chain built from its call, using the same request
        return realChain.copy(exchange = realChain.call.initExchange(realChain)).proceed(realChain.request)
    }
}
