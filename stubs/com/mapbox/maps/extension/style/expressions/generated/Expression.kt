// Stand-in for Mapbox Maps SDK's style Expression DSL: only interpolate with linear, zoom, stop and literal, as JSON text.
package com.mapbox.maps.extension.style.expressions.generated

class Expression private constructor(private val json: String) {
    fun toJson(): String = json

    override fun toString(): String = json

    open class ExpressionBuilder {
        internal val parts = mutableListOf<String>()

        fun literal(value: Double) {
            parts += value.toString()
        }
    }

    class InterpolatorBuilder : ExpressionBuilder() {
        fun linear() {
            parts += "[\"linear\"]"
        }

        fun zoom() {
            parts += "[\"zoom\"]"
        }

        fun stop(block: ExpressionBuilder.() -> Unit) {
            parts += ExpressionBuilder().apply(block).parts
        }
    }

    companion object {
        /** ["interpolate", interpolation, input, stop input, stop output, ...] */
        fun interpolate(block: InterpolatorBuilder.() -> Unit): Expression =
            Expression((listOf("\"interpolate\"") + InterpolatorBuilder().apply(block).parts).joinToString(",", "[", "]"))
    }
}
