// Stand-in for the mobile ads SDK's JavaScript function lookup (not rebuilt).
package unnamed;

public interface FunctionProvider {
    ResponseHandler getFunction(String name, Object inputType, Object outputType);
}
