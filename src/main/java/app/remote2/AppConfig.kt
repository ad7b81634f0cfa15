package app.remote2

object AppConfig {
    @JvmField
    var environmentName : String = "demo"
}
