#!/usr/bin/env python3
"""Finds the files that compile today and writes them into pom.xml's include lists.

Compiles every .java file of src/main/java (with stubs/ and the generated R), drops each file
that javac reports an error in, and compiles again until nothing fails; the .kt files likewise
with kotlinc, first against every Java source and then against the Java files kept, until the
two sets agree. Run after `mvn generate-sources`.
Usage: python3 build/widen.py   (from the project's root)
"""
import glob, os, re, shutil, subprocess, sys, tempfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
POM = "pom.xml"


def classpath():
    out = os.path.join(tempfile.mkdtemp(), "cp.txt")
    subprocess.run(["mvn", "-B", "-q", "dependency:build-classpath", "-Dmdep.outputFile=" + out,
                    "-Dmdep.includeScope=provided"], check=True, stdout=subprocess.DEVNULL)
    with open(out) as fh:
        jars = [p for p in fh.read().strip().split(os.pathsep) if p.endswith(".jar")]
    return os.pathsep.join(["target/classes"] + jars)


def errors(output, kotlin):
    pattern = r"^(\S+\.%s):\d+(:\d+)?: error:" % ("kt" if kotlin else "java")
    return {os.path.relpath(m.group(1)) if os.path.isabs(m.group(1)) else m.group(1)
            for m in re.finditer(pattern, output, re.M)}


def fixpoint(files, compile_):
    files = set(files)
    while True:
        bad = compile_(sorted(files)) & files
        print("%d files, %d with errors" % (len(files), len(bad)), file=sys.stderr)
        if not bad:
            return files
        files -= bad


def javac(cp, extra):
    def run(files):
        out = tempfile.mkdtemp()
        empty = tempfile.mkdtemp()
        args = tempfile.mktemp()
        with open(args, "w") as fh:
            fh.write("\n".join(files + extra))
        r = subprocess.run(["javac", "--release", "17", "-proc:none", "-implicit:none", "-nowarn",
                            "-encoding", "UTF-8", "-Xmaxerrs", "100000", "-sourcepath", empty,
                            "-cp", cp + os.pathsep + "target/kotlin-classes", "-d", out, "@" + args],
                           capture_output=True, text=True)
        return errors(r.stdout + r.stderr, False)
    return run


def kotlinc(cp, java):
    m2 = os.path.expanduser("~/.m2/repository/org/jetbrains/")
    version = re.search(r"<kotlin.version>(.*?)</kotlin.version>", open(POM).read()).group(1)
    tool = os.pathsep.join(m2 + p for p in (
        "kotlin/kotlin-compiler-embeddable/{0}/kotlin-compiler-embeddable-{0}.jar",
        "kotlin/kotlin-stdlib/{0}/kotlin-stdlib-{0}.jar", "kotlin/kotlin-script-runtime/{0}/kotlin-script-runtime-{0}.jar",
        "kotlin/kotlin-daemon-embeddable/{0}/kotlin-daemon-embeddable-{0}.jar",
        "intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar", "annotations/13.0/annotations-13.0.jar",
        "kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar")).format(version)

    def run(files):
        args = tempfile.mktemp()
        with open(args, "w") as fh:
            fh.write("\n".join(files + java))
        shutil.rmtree("target/kotlin-classes", ignore_errors=True)
        r = subprocess.run(["java", "-cp", tool, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "-jvm-target", "17",
                            "-no-reflect", "-no-stdlib", "-Xnullability-annotations=@android.annotation:ignore", "-cp", cp, "-d", "target/kotlin-classes", "@" + args],
                           capture_output=True, text=True)
        found = errors(r.stdout + r.stderr, True)
        if r.returncode and not found:
            sys.exit(r.stdout + r.stderr)  # the compiler itself failed: no file to blame
        return found
    return run


def write(java, kotlin):
    with open(POM, encoding="utf-8") as fh:
        pom = fh.read()
    for marker, files, tag in (("BUILD-INCLUDES", java, "include"), ("KOTLIN-INCLUDES", kotlin, "sourceDir")):
        # Maven reads "$$" in the pom as "$", so a "$" of a file name (ARouter's injectors) is written as "?"
        lines = "".join("\n            <%s>%s</%s>" % (tag, (f.split("/", 3)[3] if f.startswith("src/") else f.split("/", 1)[1]).replace("$", "?") if tag == "include" else "${project.basedir}/" + f, tag)
                        for f in sorted(files))
        pom = re.sub(r"(<!-- %s -->).*?(\n\s*<!-- /%s -->)" % (marker, marker),
                     lambda m: m.group(1) + lines + m.group(2), pom, flags=re.S)
    with open(POM, "w", encoding="utf-8") as fh:
        fh.write(pom)


if __name__ == "__main__":
    cp = classpath()
    shutil.rmtree("target/kotlin-classes", ignore_errors=True)
    stubs = sorted(glob.glob("target/generated-sources/r/**/*.java", recursive=True))
    sources = sorted(glob.glob("src/main/java/**/*.java", recursive=True)) + \
        sorted(f for f in glob.glob("stubs/**/*.java", recursive=True) if not f.startswith("stubs/server/"))
    kt = sorted(glob.glob("src/main/java/**/*.kt", recursive=True))
    # Java and Kotlin use each other: Kotlin first against every Java source, then Java against
    # those Kotlin classes, then Kotlin again against the Java kept, until both sets hold.
    kept_kt = fixpoint(kt, kotlinc(cp, sources + stubs)) if kt else set()
    while True:
        java = fixpoint(sources, javac(cp, stubs))
        again = fixpoint(kept_kt, kotlinc(cp, sorted(java) + stubs)) if kept_kt else set()
        if again == kept_kt:
            break
        kept_kt = again
    write(java, kept_kt)
    print("%d Java and %d Kotlin files in the build" % (len(java), len(kept_kt)))
