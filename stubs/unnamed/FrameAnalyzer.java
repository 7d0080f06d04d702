// Stands in for CameraX's ImageAnalysis.Analyzer: receives each camera frame to analyse.
package unnamed;

public interface FrameAnalyzer {
    void analyze(CameraFrame frame);
}
