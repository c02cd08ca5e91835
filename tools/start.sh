#!/usr/bin/env bash
# The start command: runs the app in its host, Robolectric, against the stand-in server (see README).
# Usage: tools/start.sh [--activity FQN | --uri DEEP_LINK]
set -euo pipefail
cd "$(dirname "$0")/.."
args=()
case "${1:-}" in
  --activity) args+=(-Dstart.activity="$2") ;;
  --uri) args+=(-Dstart.uri="$2") ;;
esac
[ -f android-deps/target/closure/pom.xml ] || bash tools/aar-prep.sh
rm -f target/start/screen.txt; mkdir -p target/start
mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "${args[@]}" > target/start/mvn.log 2>&1 || true
if [ ! -f target/classes/com/calnovo/baseapplication/initialization/presentation/view/CalnovoApplication.class ]; then
  echo "start: the start classes (CalnovoApplication, the DI component, SplashActivity) are not built yet: see build-excludes.txt"
elif [ -f target/start/screen.txt ]; then
  cat target/start/screen.txt; echo "picture: target/start/screen.png"
else
  echo "start: the app did not start; see target/start/mvn.log"; exit 1
fi
