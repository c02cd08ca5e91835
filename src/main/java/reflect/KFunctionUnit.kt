/*
 * A KFunction whose result is Unit, parameterized by input type V.
 */
package reflect

interface KFunctionUnit<in V> : KFunction<Unit>
