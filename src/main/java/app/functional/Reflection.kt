package app.functional

object Reflection {
    private const val FUNCTIONS_PREFIX = "kotlin.jvm.functions."

    /**
     * Names the lambda by the first interface its class implements, such as "Function1<Int, String>".
     */
    @JvmStatic
    fun renderLambdaToString(lambda: ArityFunction<*>): String {
        val result = lambda.javaClass.genericInterfaces[0].toString()
        return if (result.startsWith(FUNCTIONS_PREFIX)) result.substring(FUNCTIONS_PREFIX.length) else result
    }
}
