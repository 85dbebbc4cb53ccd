#!/usr/bin/env bash
# Quick check while bringing files into the build: compiles the given .java/.kt files, and what
# they use from src/main/java and stubs/, into a scratch folder; prints the compiler's errors.
# Needs one Maven build first (target/classpath.txt, target/aar-classes, target/flat).
# Usage: bash build/check.sh FILE...
set -uo pipefail
cd "$(dirname "$0")/.."
T=target
W=$(mktemp -d)
trap 'rm -rf "$W"' EXIT
aapt2 compile --dir src/main/res -o $W/app.zip || exit 1
overlays=()
for z in $T/flat/*.zip; do case $z in */app.zip) ;; *) overlays+=(-R "$z");; esac; done
extra=$(for m in $T/aar/*/AndroidManifest.xml; do [ -d "$(dirname "$m")/res" ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1; done | paste -sd:)
mkdir -p $W/r $W/out
aapt2 link -A src/main/assets --auto-add-overlay --no-version-vectors --manifest src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${overlays[@]}" -R $W/app.zip \
  --extra-packages "$extra" --java $W/r -o $W/app.ap_ || exit 1
CP="$T/aar-classes:$(cat $T/classpath.txt)"
# classes of the last full build (Kotlin ones among them), read after the sources
[ -d $T/snap-classes ] && CP="$CP:$T/snap-classes"
kt=(); java=()
for f in "$@"; do case $f in *.kt) kt+=("$f");; *.java) java+=("$f");; esac; done
if [ ${#kt[@]} -gt 0 ]; then
  K=$(ls $T/kotlinc/*.jar | grep -v android-extensions | paste -sd:)
  java -Xmx3g -cp "$K" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -d $W/out -cp "$CP" -jvm-target 1.8 \
    -no-reflect -no-stdlib -nowarn -Xskip-metadata-version-check -Xnullability-annotations=@android.annotation:warn \
    -Xjava-source-roots=src/main/java,stubs,$W/r,$T/gen/glide \
    -Xplugin=$(ls $T/kotlinc/kotlin-android-extensions-*.jar) \
    -P plugin:org.jetbrains.kotlin.android:package=cn.ciciyy.cc \
    -P "plugin:org.jetbrains.kotlin.android:variant=main;$PWD/src/main/res" "${kt[@]}" 2>&1 | grep -v '^warning'
fi
if [ ${#java[@]} -gt 0 ]; then
  javac -nowarn -encoding UTF-8 -proc:none -Xmaxerrs 100000 -d $W/out -cp "$W/out:$CP" \
    -sourcepath "src/main/java:stubs:$W/r:$T/gen/glide" "${java[@]}" 2>&1
fi
